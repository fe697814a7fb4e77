/*
 * Common ad slot contract: readiness and loaded-count queries, finish and destroy, plus idle-state
 * and default-count constants.
 */
package com.miui.zeus.mimo.sdk.ad;

/**
 * Ad基础接口
 */
public interface AdBase {

    int STATE_IDLE = 0;
    int DEFAULT_COUNT = 10;

    /**
     * 查询当前加载状态，包含是否加载中、是否加载完成等状态
     */
    boolean isReady();

    /**
     * 查询当前加载的数量
     */
    int getCount();

    void finish() throws Exception;

    /**
     * 销毁广告位，回收该广告位的资源
     */
    void destroy() throws Exception;
}
