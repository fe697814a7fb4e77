/*
 * Bridges load and interaction events from the native loader to the banner's PluginStateCallback:
 * impression maps to onStart, click to onPause, and close to onResume followed by a recycle of the
 * banner.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;

/**
 * 横幅广告的加载状态监听器
 */
class BannerAdListener implements AdStateListener {
    final BannerAd banner;

    BannerAdListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onLoadFailed(NativeAdController adObject) {
        AdLogger.d("BannerAd", "onAdLoadFailed");
        banner.listener.onFail("Ad load failed");
    }

    @Override
    public void onLoadSucceeded(NativeAdController adObject, int sequence, String message) {
        AdLogger.d("BannerAd", "onAdLoadSucceeded");
        // A success reporting zero or fewer ads is only logged, so the callback hears neither
        // onProgress nor onFail for it.
        if (sequence <= 0) {
            AdLogger.error("BannerAd", "Load success with size 0 ??");
        } else {
            // Asks the banner's current loader for position 0 with no view to reuse; a null result
            // skips addView, but onProgress still fires.
            banner.adView = banner.adInstance.findView(null, 0);
            if (banner.adView != null) {
                banner.container.addView(banner.adView);
            }
            banner.listener.onProgress(sequence);
        }
    }

    @Override
    public void onAdImpressed(NativeAdController ad) {
        banner.listener.onStart();
    }

    @Override
    public void onAdClicked(NativeAdController ad) {
        banner.listener.onPause();
    }

    @Override
    public void onAdClosed(NativeAdController ad) {
        banner.listener.onResume();
        // recycle2 failures are swallowed so the close event never throws back into the loader.
        try {
            banner.recycle2();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onStimulateSuccess(NativeAdController ad) {
    }

    @Override
    public void onOtherEvent(int code) {

    }
}
