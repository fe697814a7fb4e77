/*
 * Start, success, error-with-message and cancel notices for a plugin operation.
 */
package com.miui.zeus.mimo.sdk.listener;

public interface PluginEventCallback {
    void onStart();
    void onError(String msg);
    void onSuccess();
    void onCancel();
}
