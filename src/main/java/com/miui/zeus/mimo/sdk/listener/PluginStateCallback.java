package com.miui.zeus.mimo.sdk.listener;

/**
 * Progress notices for a plugin operation, from start through pause and resume to finish or
 * failure.
 */
public interface PluginStateCallback {
    void onStart();
    void onProgress(int total);
    void onFail(String reason);
    void onPause();
    void onResume();
    void onFinish();
}
