/*
 * Load listener that CsjLoader uses for adType 1: an error is logged and handed to loadNext.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 穿山甲插屏广告监听
 */

class CsjInterstitialListener implements com.bytedance.sdk.openadsdk.q.e {

    final CsjLoader owner;

    CsjInterstitialListener(CsjLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(int error, String message) {
        LogUtil.e(null, "CSJLoader onError, code: " + error + ", message: " + message);
        owner.loadNext();
    }

    @Override
    public void a(com.bytedance.sdk.openadsdk.ac ad) {
        owner.loaded = true;
        owner.interstitialAd = ad;
        ad.a(new CsjInterstitialInteractionListener(this));
        // The download listener is attached only when the ad's a() returns 4; the interaction
        // listener is always attached.
        if (ad.a() == 4) {
            ad.a(new CsjInterstitialDownloadListener(this));
        }
        owner.callback.onLoaded();
    }
}
