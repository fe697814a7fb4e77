/*
 * Small device helpers: the status bar height, sizing a spacer view to it, and the secure Android
 * ID.
 */
package com.obraren.vipgift.base.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

public class AppInfoUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Gives a placeholder view the status bar's height, for pages drawn under the status bar. */
    public static void fitStatusBarSpace(Activity activity, View space) {
        if (space != null) {
            // The view must already have layout params, as it does once inflated inside a parent;
            // otherwise this line throws.
            space.getLayoutParams().height = getStatusBarHeight(activity);
            space.requestLayout();
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
