package com.miui.zeus.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work goes to {@link #executor}; results and callbacks are handed to the main thread.
 */
public final class AsyncExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }

    /** Runs the task later on the main thread, never inside the caller's call. */
    public static void execute(Runnable task) {
        post(task);
    }

    public static void post(Runnable task) {
        AppHelper.getMainHandler().post(task);
    }
}
