/*
 * Shows short or long toasts from text or from a string resource.
 */
package com.obraren.vipgift.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        // Using the application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
