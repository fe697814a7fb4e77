package com.miui.zeus.utils.screen;

import android.util.DisplayMetrics;

import com.miui.zeus.utils.AppHelper;

/**
 * The screen as diagnostic reports describe it.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** "width*height" in pixels. */
    public static String getScreenInfo() {
        DisplayMetrics metrics = AppHelper.getContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
