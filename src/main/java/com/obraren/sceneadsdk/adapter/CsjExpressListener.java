/*
 * Load listener that CsjLoader uses for adType 2: an error is logged and handed to loadNext, and a
 * success goes through the method below.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 穿山甲广告加载监听回调
 */

class CsjExpressListener implements com.bytedance.sdk.openadsdk.q.g {

    final CsjLoader owner;

    CsjExpressListener(CsjLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(int error, String message) {
        LogUtil.e(null, "CSJLoader onError, code: " + error + ", message: " + message);
        owner.loadNext();
    }

    @Override
    public void a() {

    }

    @Override
    public void a(com.bytedance.sdk.openadsdk.ae ad) {
        // loaded and expressAd are set before onLoaded, so a show() issued from inside that
        // callback finds the ad already wired.
        owner.loaded = true;
        owner.expressAd = ad;
        owner.expressAd.a(new CsjExpressInteractionListener(this));
        owner.expressAd.a(new CsjDownloadListener(this));
        owner.callback.onLoaded();
    }
}
