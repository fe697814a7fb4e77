package com.miui.zeus.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.UUID;

/**
 * The SDK's process-wide handles: the application context, the main and worker handlers and the
 * trace id that ties this process's diagnostic reports together.
 */
public final class AppHelper {
    private static final String TRACE_ID = UUID.randomUUID().toString();
    private static Handler mainHandler;
    private static Handler workHandler;

    private AppHelper() {
    }

    /** The application of this process (the SDK is handed no context of its own). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application context", e);
        }
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** A handler on the SDK's worker thread, for work that must stay off the main thread. */
    public static synchronized Handler getWorkHandler() {
        if (workHandler == null || !workHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("zeus-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public static Handler getHandler() {
        return getWorkHandler();
    }

    public static String getTraceId() {
        return TRACE_ID;
    }
}
