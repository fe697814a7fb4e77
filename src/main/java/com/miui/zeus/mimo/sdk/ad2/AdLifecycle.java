/*
 * Declares two lifecycle hooks for an ad object: onLoad and onRelease.
 */
package com.miui.zeus.mimo.sdk.ad2;

public interface AdLifecycle {
    void onRelease();

    void onLoad();
}
