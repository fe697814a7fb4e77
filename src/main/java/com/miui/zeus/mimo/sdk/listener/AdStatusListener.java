/*
 * Adds exposure and download start and finish notices to PluginStateCallback.
 */
package com.miui.zeus.mimo.sdk.listener;

public interface AdStatusListener extends PluginStateCallback {
    void onExposed();

    void onDownloadStarted();

    void onDownloadFinished();
}
