/*
 * Banner listener that GdtLoader attaches for adType 1. A failure logs the error code and calls
 * loadNext, and reception sets loaded and reports onLoaded. An exposure or a click is recorded in
 * AdStatistics under the parsed adId before the callback is told, and a close is only forwarded.
 */
package com.obraren.sceneadsdk.adapter;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.statistics.AdStatistics;

/**
 * 广点通Banner广告监听
 *
 */

class GdtBannerListener extends AbstractBannerADListener {

    final GdtLoader owner;

    GdtBannerListener(GdtLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtil.d(null, "GDTLoader onNoAD: " + error.getErrorCode());
        owner.loadNext();
    }

    @Override
    public void onADReceiv() {
        LogUtil.d(null, "GDTLoader onADReceiv");
        // GdtLoader.show acts only on an interstitial, so for a banner this flag only stops show
        // from passing to showNext.
        owner.loaded = true;
        owner.callback.onLoaded();
    }

    @Override
    public void onADExposure() {
        LogUtil.d(null, "GDTLoader onADExposure");
        AdStatistics.getInstance(owner.activity).recordShow(Integer.parseInt(owner.adId), owner.getAdapter().getPlatformName());
        owner.callback.onShown();
    }

    @Override
    public void onADClosed() {
        LogUtil.d(null, "GDTLoader onADClosed");
        owner.callback.onClosed();
    }

    @Override
    public void onADClicked() {
        LogUtil.d(null, "GDTLoader onADClicked");
        AdStatistics.getInstance(owner.activity).recordClick(Integer.parseInt(owner.adId), owner.getAdapter().getPlatformName());
        owner.callback.onClicked();
    }
}
