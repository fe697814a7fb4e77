/*
 * Reports a plugin download under event PLUGIN_UPDATE: success when no message was set, otherwise
 * a failure label chosen from the message text. lat is a latency the caller supplies, while dlat
 * is the span from markStart to report. setReportEnabled lets the caller stop the send, and
 * evaluate never turns it back on.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.utils.screen.ScreenUtils;
import com.xiaomi.analytics.Action;

public class PluginUpdateTracker extends DiagnoseTracker {
    private String url;
    private long fileSize;
    private long latency;

    public PluginUpdateTracker(Context context) {
        super(context, "PLUGIN_UPDATE");
    }

    public PluginUpdateTracker setUrl(String url) {
        this.url = url;
        return this;
    }

    public PluginUpdateTracker setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     * With false, report still evaluates and builds the action but does not send it.
     */
    public PluginUpdateTracker setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    /**
     * Stored as given and sent as lat; its unit is whatever the caller uses.
     */
    public PluginUpdateTracker setLatency(long latency) {
        this.latency = latency;
        return this;
    }

    @Override
    protected DiagnoseTracker setResult(boolean success) {
        if (success) {
            this.result = "success";
        } else {
            // Checks run in order and are case-sensitive: a message with both Timeout and
            // pluginAlreadyExist gives download_timeout, and one with neither gives download_fail.
            if (message.contains("Timeout")) {
                this.result = "download_timeout";
            } else if (message.contains("pluginAlreadyExist")) {
                this.result = "existed";
            } else {
                this.result = "download_fail";
            }
        }
        return this;
    }

    @Override
    protected void evaluate() {
        if (TextUtils.isEmpty(message)) {
            setResult(true);
        } else {
            setResult(false);
        }
    }

    @Override
    protected void fillAction(Action action) {
        action.addParam("url", url)
                .addParam("fs", fileSize)
                .addParam("as", ScreenUtils.getScreenInfo())
                .addParam("lat", latency)
                .addParam("dlat", getDuration());
    }
}
