/*
 * Load listener that CsjLoader uses for adType 3: an error is logged and handed to the loader's
 * loadNext.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 穿山甲全屏视频广告监听
 */

class CsjFullScreenListener implements com.bytedance.sdk.openadsdk.q.d {

    final CsjLoader owner;

    CsjFullScreenListener(CsjLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(int error, String message) {
        LogUtil.e(null, "CSJLoader onError, code: " + error + ", message: " + message);
        owner.loadNext();
    }

    @Override
    public void a(com.bytedance.sdk.openadsdk.y ad) {
        // loaded and fullScreenAd are set and the interaction listener is attached before
        // onLoaded, so a show() from that callback works on a wired ad.
        owner.loaded = true;
        owner.fullScreenAd = ad;
        owner.fullScreenAd.a(new CsjFullScreenInteractionListener(this));
        owner.callback.onLoaded();
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onFullScreenVideoCached");
    }
}
