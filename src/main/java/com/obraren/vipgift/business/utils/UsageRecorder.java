/*
 * Increments a per-day counter in the app's main preferences file each time record() is called;
 * every getInstance call builds a new recorder holding only the application context.
 */
package com.obraren.vipgift.business.utils;

import android.content.Context;

import com.obraren.vipgift.base.utils.DateUtils;

/**
 * Counts the user's uses of a feature per day, in the app's preferences.
 */
public class UsageRecorder {

    private final Context context;

    private UsageRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UsageRecorder getInstance(Context context) {
        return new UsageRecorder(context);
    }

    public void record() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // Today's date is part of the key, so each day's first record() reads the default 0 and
        // stores 1.
        String key = "usage_count_" + DateUtils.getTodayDate();
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
        prefs.apply();
    }
}
