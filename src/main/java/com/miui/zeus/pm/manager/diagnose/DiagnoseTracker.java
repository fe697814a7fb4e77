/*
 * Base for diagnostic reports about plugin operations, sent as a custom analytics Action. A caller
 * builds a tracker, calls markStart and fills fields through the chaining setters. It then calls
 * report, which stamps the end time and lets the subclass evaluate the outcome into result and
 * reportEnabled. report then builds the shared parameters, lets the subclass add its own, and
 * sends the action only if reporting is still enabled.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;

import com.miui.zeus.utils.AppHelper;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;

public abstract class DiagnoseTracker {
    private static final String TRACKER_NAME = "PluginDiagnoseTrackerBase";

    protected final Context context;
    protected final String event;
    protected String result;
    protected String bizType;
    protected String version;
    protected String pluginVersion;
    protected String message;
    /**
     * Both are epoch milliseconds; their difference means something only after markStart and
     * report have both run.
     */
    protected long startTime;
    protected long endTime;
    /**
     * PluginInitTracker reads this to split failures into fail_existent and fail_nonexistent.
     */
    protected boolean existing;

    /**
     * Starts true; PluginRequestTracker's evaluate clears it when message is empty, and
     * PluginUpdateTracker lets callers set it.
     */
    protected boolean reportEnabled = true;

    protected DiagnoseTracker(Context context, String event) {
        this.context = context;
        this.event = event;
    }


    public final void markStart() {
        // Without this call startTime stays 0, so getDuration returns the full epoch time at
        // report.
        startTime = System.currentTimeMillis();
    }

    public final void report() {
        // Set before evaluate and fillAction, so subclasses that read getDuration see the final
        // span.
        endTime = System.currentTimeMillis();

        // Runs before buildAction because buildAction reads result, which evaluate sets.
        evaluate();

        Action action = buildAction();
        // Subclass parameters are added after the shared ones; building happens even when sending
        // is disabled.
        fillAction(action);

        if (reportEnabled) {
            sendAction(action);
        }
    }

    public final DiagnoseTracker setPluginVersion(String v) {
        pluginVersion = v;
        return this;
    }

    public final DiagnoseTracker setMessage(String message) {
        this.message = message;
        return this;
    }

    public final DiagnoseTracker setVersion(String version) {
        this.version = version;
        return this;
    }

    public final DiagnoseTracker setBizType(String bizType) {
        this.bizType = bizType;
        return this;
    }

    public final DiagnoseTracker setExisting(boolean existing) {
        this.existing = existing;
        return this;
    }

    /**
     * Example: markStart at 1000 ms and report at 1350 ms give 350.
     */
    public final long getDuration() {
        return endTime - startTime;
    }

    private final Action buildAction() {
        // Fields still unset are passed as null values under their short keys.
        return Actions.newCustomAction()
                .addParam("e", event)
                .addParam("r", result)
                .addParam("biz", bizType)
                .addParam("traceId", AppHelper.getTraceId())
                .addParam("n", com.miui.zeus.utils.net.NetworkUtils.getNetworkType(context))
                .addParam("ver", version)
                .addParam("pver", pluginVersion)
                .addParam("pn", context.getPackageName())
                .addParam("msg", message);
    }

    private final void sendAction(Action action) {
        // All trackers share one analytics event name, so parameters such as e and r are what tell
        // the reports apart.
        com.miui.zeus.utils.analytics.AnalyticsHelper.trackAction("systemadsolution_sdkdiagnosislog", action);
    }

    /**
     * Turns the outcome into a result label; the shown subclasses call it from evaluate.
     */
    protected abstract DiagnoseTracker setResult(boolean success);

    /**
     * Must set result and may clear reportEnabled; it runs after endTime is stamped and before the
     * action is built.
     */
    protected abstract void evaluate();
    protected abstract void fillAction(Action action);
}
