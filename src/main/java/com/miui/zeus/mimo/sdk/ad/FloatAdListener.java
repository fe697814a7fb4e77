/*
 * Reacts to the floating ad's loader. A failure reports the name of ERROR_NO_AD. A success with at
 * least one ad shows the first view as a floating window. Impression, click and close map to
 * onStart, onPause and onResume, and close also removes the window through recycle2.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.pojo.AdError;

/**
 * 悬浮广告加载状态监听器
 */
class FloatAdListener implements AdStateListener {
    final FloatAd floatAd;

    FloatAdListener(FloatAd floatAd) {
        this.floatAd = floatAd;
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed(NativeAdController adObject) {
        AdLogger.d("FloatAd", "onAdLoadFailed in");
        floatAd.listener.onFail(AdError.ERROR_NO_AD.name());
    }

    /**
     * 加载成功，取得广告视图后显示悬浮窗
     */
    @Override
    public void onLoadSucceeded(final NativeAdController adObject, int sequence, String message) {
        AdLogger.d("FloatAd", "Ad load success at upId:" + adObject.getAdId());
        // Zero or fewer ads is only logged; the callback hears nothing. A null view likewise shows
        // nothing and reports nothing.
        if (sequence <= 0) {
            AdLogger.error("FloatAd", "Load success with size 0 ??");
        } else {
            View adView = adObject.findView(null, 0);
            if (adView != null) {
                // Uses the context stored on FloatAd, the one given to its constructor.
                floatAd.showFloatView(floatAd.context, adView);
            }
        }
    }

    @Override
    public void onAdImpressed(NativeAdController ad) {
        floatAd.listener.onStart();
    }

    @Override
    public void onAdClicked(NativeAdController ad) {
        floatAd.listener.onPause();
    }

    @Override
    public void onAdClosed(NativeAdController ad) {
        floatAd.listener.onResume();
        try {
            // Errors from teardown are logged rather than rethrown into the loader's callback.
            floatAd.recycle2();
        } catch (Exception e) {
            AdLogger.error("FloatAd", "onAdClosed exception : ", e);
        }
    }

    @Override
    public void onOtherEvent(int code) {

    }

    @Override
    public void onStimulateSuccess(NativeAdController ad) {
    }
}
