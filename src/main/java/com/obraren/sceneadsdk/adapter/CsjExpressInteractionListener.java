/*
 * Listener that CsjExpressListener attaches to a loaded express ad; it reaches the CsjLoader
 * through owner.owner. A show or a click is first recorded in AdStatistics under the loader's adId
 * and the adapter's platform name, then forwarded to the loader's callback. A close or a video
 * completion is only forwarded, and a video error is only logged.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.statistics.AdStatistics;

/**
 * 穿山甲广告交互监听
 */

class CsjExpressInteractionListener implements com.bytedance.sdk.openadsdk.ae.a_2 {

    final CsjExpressListener owner;

    CsjExpressInteractionListener(CsjExpressListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onAdShow");
        // adId must hold a decimal integer, or Integer.parseInt throws before the callback is
        // reached.
        AdStatistics.getInstance(owner.owner.activity).recordShow(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onShown();
    }

    @Override
    public void b() {
        LogUtil.d(null, "CSJLoader onAdVideoBarClick");
        AdStatistics.getInstance(owner.owner.activity).recordClick(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onClicked();
    }

    @Override
    public void c() {
        LogUtil.d(null, "CSJLoader onAdClose");
        owner.owner.callback.onClosed();
    }

    @Override
    public void d() {
        LogUtil.d(null, "CSJLoader onVideoComplete");
        owner.owner.callback.onVideoComplete();
    }

    @Override
    public void e() {
        LogUtil.d(null, "CSJLoader onVideoError");
    }

    /**
     * The reward amount and name are not used. onReward is sent only when rewardVerify holds.
     */
    @Override
    public void a(boolean rewardVerify, int rewardAmount, String rewardName) {
        LogUtil.d(null, "CSJLoader onRewardVerify");
        if (rewardVerify) {
            owner.owner.callback.onReward();
        }
    }
}
