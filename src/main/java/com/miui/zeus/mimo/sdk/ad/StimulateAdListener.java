/*
 * Forwards the rewarded feed loader's events to StimulateAd's callback: a failure as the name of
 * ERROR_NO_AD, a positive ad count as onProgress, impression as onStart, click as onPause, close
 * as onResume and the reward event as onFinish.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.pojo.AdError;

/**
 * 激励广告加载状态监听器
 */
class StimulateAdListener implements AdStateListener {
    final StimulateAd stimulateAd;

    StimulateAdListener(StimulateAd stimulateAd) {
        this.stimulateAd = stimulateAd;
    }

    @Override
    public void onLoadFailed(NativeAdController adObject) {
        AdLogger.d("StimulateAd", "onAdLoadFailed");
        stimulateAd.listener.onFail(AdError.ERROR_NO_AD.name());
    }

    @Override
    public void onLoadSucceeded(NativeAdController adObject, int sequence, String message) {
        AdLogger.d("StimulateAd", "onAdLoadSucceeded");
        // Zero or fewer ads is only logged, so the callback gets neither onProgress nor onFail.
        if (sequence <= 0) {
            AdLogger.error("StimulateAd", "Load success with size 0 ??");
        } else {
            stimulateAd.listener.onProgress(sequence);
        }
    }

    @Override
    public void onAdImpressed(NativeAdController ad) {
        stimulateAd.listener.onStart();
    }

    @Override
    public void onAdClicked(NativeAdController ad) {
        stimulateAd.listener.onPause();
    }

    @Override
    public void onAdClosed(NativeAdController ad) {
        // Unlike the banner and float listeners, closing does not recycle, so the loaded batch
        // stays available to updateAdView2.
        stimulateAd.listener.onResume();
    }

    @Override
    public void onStimulateSuccess(NativeAdController ad) {
        stimulateAd.listener.onFinish();
    }

    @Override
    public void onOtherEvent(int code) {

    }
}
