package com.miui.zeus.utils.device;

import android.content.Context;
import android.os.Looper;

/**
 * Screen size and the thread checks of the SDK's views.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Throws on the main thread: the caller blocks or does background work. */
    public static void ensureWorkerThread() {
        if (isMainThread()) {
            throw new IllegalStateException("Must not run on the main thread");
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
