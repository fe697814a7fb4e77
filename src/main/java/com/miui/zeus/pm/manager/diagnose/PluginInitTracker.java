/*
 * Reports plugin initialization under event PLUGIN_INIT: success when no message was set,
 * otherwise a failure split by whether the plugin already existed; it adds no parameters of its
 * own.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.analytics.Action;

public class PluginInitTracker extends DiagnoseTracker {

    public PluginInitTracker(Context context) {
        super(context, "PLUGIN_INIT");
    }

    @Override
    protected void fillAction(Action action) {
    }

    @Override
    protected DiagnoseTracker setResult(boolean success) {
        if (success) {
            result = "success";
        } else {
            // success is already false here, so only existing decides: true gives fail_existent,
            // false gives fail_nonexistent.
            if (!success && existing) {
                result = "fail_existent";
            } else {
                result = "fail_nonexistent";
            }
        }
        return this;
    }

    @Override
    protected void evaluate() {
        // A null or empty message counts as success; any other text counts as failure.
        if (TextUtils.isEmpty(message)) {
            setResult(true);
        } else {
            setResult(false);
        }
    }
}
