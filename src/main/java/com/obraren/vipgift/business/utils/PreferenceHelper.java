/*
 * Each instance wraps one SharedPreferences file: getters read the file directly, while put and
 * clear calls only stage changes in an editor that is created on first use. Nothing reaches the
 * file until commit() (writes at once and returns whether it succeeded) or apply() (returns at
 * once and writes in the background) is called on the same instance. Every factory call builds a
 * new helper, so staged changes belong to that instance alone. The named factories differ only in
 * the file name they open.
 */
package com.obraren.vipgift.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.vipgift.base.thread.ThreadHelper;

/**
 * The app's SharedPreferences files, read directly and written through one editor that
 * commit() or apply() saves.
 */
public class PreferenceHelper {

    /** The app, for a caller whose context is already gone (a closed dialog's). */
    private static Context appContext;
    /**
     * Fixed at construction. Android returns the same SharedPreferences object for a name within
     * the process, so helpers on one file see each other's saved values.
     */
    private final SharedPreferences preferences;
    /**
     * Reused for every later put, so several puts followed by one apply() are saved together.
     */
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context context, String name, int mode) {
        // With a null context, the application context stored by an earlier call is used instead.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        // The file is always opened through the application context, so it is the same file
        // whichever context the caller passed.
        preferences = appContext.getSharedPreferences(name, mode);
    }

    /** The app's preferences file (settings, account and zero-buy state). */
    public static PreferenceHelper getInstance(Context context) {
        return getInstance(context, "vipgift", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new helper on each call; nothing is cached here.
     */
    public static PreferenceHelper getInstance(Context context, String name, int mode) {
        return new PreferenceHelper(context, name, mode);
    }

    public static PreferenceHelper getCachePreference(Context context) {
        return getInstance(context, "vipgift_cache", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getCartsPreference(Context context) {
        return getInstance(context, "vipgift_carts", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getMainPreference(Context context) {
        return getInstance(context, "vipgift_main", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getMinePreference(Context context) {
        return getInstance(context, "vipgift_mine", Context.MODE_PRIVATE);
    }

    /** Loads the main file on a background thread, so that later reads don't wait for the disk. */
    public static void preload(final Context context) {
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The key and the answer do not matter: the call waits until the file is read,
                // which warms the shared object for later reads.
                getInstance(context).contains("");
            }
        });
    }

    /**
     * Lazily created, so a helper that only reads never makes an editor.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor().putLong(key, value);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public void clear() {
        editor().clear();
    }

    /**
     * Without earlier puts on this instance, this saves an empty editor and changes nothing.
     */
    public boolean commit() {
        return editor().commit();
    }

    public void apply() {
        editor().apply();
    }
}
