/*
 * Stand-in for Xiaomi analytics (com.xiaomi.analytics), a reporting service that is not rebuilt
 * here: actions are kept in memory and logged, not sent anywhere.
 */
package com.xiaomi.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Actions {
    /** The actions tracked so far, each with its config key. */
    public static final List<Object[]> tracked = new ArrayList<>();

    private Actions() {
    }

    public static Action newCustomAction() {
        return new Action();
    }

    public static synchronized void track(String configKey, Action action) {
        tracked.add(new Object[] {configKey, action});
        Log.i("Analytics", configKey + " " + action.params);
    }
}
