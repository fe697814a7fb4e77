package com.miui.zeus.mimo.sdk.listener;

/**
 * Adds exposure, download start and finish, and the rewarded video's load, show, click and
 * playback notices to the plugin state callbacks.
 */
public interface AdStatusCallback extends PluginStateCallback {
    void onExposed();
    void onDownloadStarted();
    void onDownloadFinished();
    void onAdLoaded(int count);
    void onAdPresent();
    void onAdClick();
    void onVideoStart();
    void onVideoPause();
    void onVideoComplete();
}
