/*
 * Receives one ad's load outcome, impressions, clicks, closes, reward success and untyped event
 * codes; NativeAdEventDispatcher calls it through tasks run by AsyncExecutor.
 */
package com.miui.zeus.mimo.sdk.ad2;

public interface AdStateListener {
    /**
     * eCPM and ecpmLevel carry the price and price level that the dispatcher received with the
     * load success.
     */
    void onLoadSucceeded(NativeAdController ad, int eCPM, String ecpmLevel);

    void onLoadFailed(NativeAdController ad);

    void onAdImpressed(NativeAdController ad);

    void onAdClicked(NativeAdController ad);

    void onAdClosed(NativeAdController ad);

    void onOtherEvent(int what);

    void onStimulateSuccess(NativeAdController ad);
}
