/*
 * Static wrappers over Android's Log that put every line under the caller's tag prefixed with
 * PREFIX, so tag "Splash" logs as "Mimo-Splash". debug and error only forward to d and e, while
 * warn goes straight to Log.w.
 */
package com.miui.zeus.log;

import android.util.Log;

/**
 * The SDK's log: debug and info lines under the caller's tag, errors with their exception.
 */
public final class AdLogger {
    private static final String PREFIX = "Mimo-";

    private AdLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    /**
     * The throwable's stack trace is written after the message.
     */
    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, msg, t);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }
}
