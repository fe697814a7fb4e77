/*
 * Callback for when a native ad has been bound to a view.
 */
package com.miui.zeus.mimo.sdk.ad2;

import android.view.View;

public interface ViewEventListener {
    void onAdBound(NativeAdController ad, View view);
}
