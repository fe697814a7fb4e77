/*
 * Video slot contract: plays into a container the caller supplies, reports playing and completed
 * states and takes a status listener; its type codes repeat the RewardedVideoAd values 10 to 12.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.AdStatusListener;

/**
 * 视频广告
 */
public interface VideoAd extends AdBase {

    /**
     * 在广告容器ViewGroup中播放广告页面
     *
     * @param container 广告父容器
     * @throws Exception 显示过程中的异常
     */
    void showIn(ViewGroup container) throws Exception;

    /**
     * 判断是否正在展示的状态
     */
    boolean isPlaying() throws Exception;

    /**
     * 判断是否播放结束的状态
     */
    boolean isComplete() throws Exception;

    void setListener(AdStatusListener listener);

    int TYPE_A = 10;
    int TYPE_B = 11;
    int TYPE_C = 12;
}
