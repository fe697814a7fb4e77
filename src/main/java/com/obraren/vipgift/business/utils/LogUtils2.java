/*
 * Writes debug entries under one fixed tag; d puts its tag argument into the message, followed by
 * the values in array form, such as "Cart [1, null]".
 */
package com.obraren.vipgift.business.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log, under the tag "vipgift".
 */
public class LogUtils2 {

    private static final String TAG = "vipgift";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, Object... values) {
        Log.d(TAG, tag + " " + Arrays.toString(values));
    }
}
