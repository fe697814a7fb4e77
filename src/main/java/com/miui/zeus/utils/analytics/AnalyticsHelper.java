package com.miui.zeus.utils.analytics;

import com.miui.zeus.log.AdLogger;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;

/**
 * Sends the SDK's actions to Xiaomi analytics under a config key.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void trackAction(String configKey, Action action) {
        try {
            Actions.track(configKey, action);
        } catch (Exception e) {
            AdLogger.e("AnalyticsHelper", "trackAction exception", e);
        }
    }
}
