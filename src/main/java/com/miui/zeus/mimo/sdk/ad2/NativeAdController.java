/*
 * Controls one native ad: it loads from an AdRequest, binds to a view with a ViewEventListener,
 * exposes properties, id and timestamp, and is destroyed.
 */
package com.miui.zeus.mimo.sdk.ad2;

import android.view.View;

import com.xiaomi.ad.common.api.AdRequest;

public interface NativeAdController {
    int getIntProperty(String key);

    View findView(View parentView, int viewId);

    String getAdId();

    void bindView(View parentView, int viewId, ViewEventListener listener);
    void loadAd(AdRequest request);
    void destroy();
    long getTimestamp();
}
