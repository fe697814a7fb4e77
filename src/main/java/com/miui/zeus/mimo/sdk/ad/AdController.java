package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

/**
 * 广告接口
 */
public interface AdController {

    /**
     * 仅加载广告，不显示
     *
     * @throws Exception 加载过程中的异常
     */
    void load2(String upId) throws Exception;

    /**
     * 广告加载以后，显示广告
     */
    void show2() throws Exception;

    /**
     * 获取广告视图
     */
    View updateAdView2(View adView, int mode) throws Exception;

    /**
     * 加载完成后，显示广告
     */
    void showAt(int mode) throws Exception;

    /**
     * 加载和显示一体方法
     */
    void loadAndShow2(String upId) throws Exception;

    /**
     * 加载广告源
     */
    void loadWithCount(String upId, int adCount) throws Exception;

    /**
     * 查询广告状态
     */
    boolean isReady2() throws Exception;

    /**
     * 回收广告和其他资源
     */
    void recycle2() throws Exception;
}
