/*
 * Callbacks for a native ad's load, its view becoming ready, errors as AdError, and MimoAdEvent
 * notices.
 */
package com.miui.zeus.mimo.sdk.listener;

import android.view.View;

import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.MimoAdEvent;

public interface NativeAdCallback {
    void onAdLoaded();

    void onAdViewReady(View view);

    void onAdError(AdError adError);

    void onAdEvent(MimoAdEvent adEvent);
}
