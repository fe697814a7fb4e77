package com.miui.zeus.mimo.sdk.listener;

/**
 * Adds exposure and download start and finish notices to the plugin state callbacks.
 */
public interface AdStatusCallback extends PluginStateCallback {
    void onExposed();
    void onDownloadStarted();
    void onDownloadFinished();
}
