/*
 * Listener that CsjInterstitialListener attaches to each loaded interstitial; it reaches the
 * CsjLoader through owner.owner. Here a() is the click and b() the show, the reverse of the
 * express listener. Both are recorded in AdStatistics before the callback is told, and c() only
 * forwards onClosed.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.statistics.AdStatistics;

/**
 * 穿山甲插屏广告交互监听
 */

class CsjInterstitialInteractionListener implements com.bytedance.sdk.openadsdk.ac.a_2 {

    final CsjInterstitialListener owner;

    CsjInterstitialInteractionListener(CsjInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onAdClicked");
        AdStatistics.getInstance(owner.owner.activity).recordClick(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onClicked();
    }

    @Override
    public void b() {
        LogUtil.d(null, "CSJLoader onAdShow");
        AdStatistics.getInstance(owner.owner.activity).recordShow(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onShown();
    }

    @Override
    public void c() {
        LogUtil.d(null, "CSJLoader onAdDismiss");
        owner.owner.callback.onClosed();
    }
}
