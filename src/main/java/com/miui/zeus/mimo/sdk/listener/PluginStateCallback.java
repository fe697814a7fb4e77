package com.miui.zeus.mimo.sdk.listener;

/**
 * Progress notices for a plugin operation, from start through pause and resume to finish or
 * failure, and the dismissal or failure of the ad it shows.
 */
public interface PluginStateCallback {
    void onStart();
    void onProgress(int total);
    void onFail(String reason);
    void onPause();
    void onResume();
    void onFinish();
    void onAdDismissed();
    void onAdFailed(String reason);
}
