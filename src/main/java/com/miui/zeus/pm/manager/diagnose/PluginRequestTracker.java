/*
 * Reports only failed plugin requests, under the same PLUGIN_UPDATE event as PluginUpdateTracker.
 * An empty message turns reporting off in evaluate. A message containing Timeout is labelled
 * request_timeout; any other message is labelled request_fail. The action carries the url, screen
 * info and the markStart-to-report span as lat, with fs and dlat fixed at 0.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.utils.screen.ScreenUtils;
import com.xiaomi.analytics.Action;

public class PluginRequestTracker extends DiagnoseTracker {
    private String url;

    public PluginRequestTracker(Context context) {
        super(context, "PLUGIN_UPDATE");
    }

    public PluginRequestTracker setUrl(String url) {
        this.url = url;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    protected DiagnoseTracker setResult(boolean success) {
        // A success call leaves result as it was, since successes are not reported.
        if (!success) {
            // Matching is case-sensitive: "Timeout after 5s" gives request_timeout, while
            // "timeout" gives request_fail.
            if (message.contains("Timeout")) {
                this.result = "request_timeout";
            } else {
                this.result = "request_fail";
            }
        }
        return this;
    }

    @Override
    protected void fillAction(Action action) {
        action.addParam("url", url)
                .addParam("fs", 0)
                .addParam("as", ScreenUtils.getScreenInfo())
                .addParam("lat",  getDuration())
                .addParam("dlat", 0);

    }


    @Override
    protected void evaluate() {
        if (TextUtils.isEmpty(message)) {
            // No message means the request succeeded; nothing is sent and result stays unset.
            reportEnabled = false;
        } else {
            setResult(false);
        }
    }
}
