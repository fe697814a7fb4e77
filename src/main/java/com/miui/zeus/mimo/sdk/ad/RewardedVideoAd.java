/*
 * Rewarded video slot: adds showing and a status callback to AdBase, with type codes 10 to 12.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.AdStatusCallback;

/**
 * 激励视频广告
 */
public interface RewardedVideoAd extends AdBase {

    /**
     * 展示视频广告
     */
    void show() throws Exception;

    void setListener(AdStatusCallback listener);

    int TYPE_A = 10;
    int TYPE_B = 11;
    int TYPE_C = 12;
}
