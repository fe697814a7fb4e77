package com.miui.zeus.utils;

/**
 * Timings of the SDK's views.
 */
public final class UiConstants {
    /** How long a tip stays; the splash's timeouts and fades are multiples of it. */
    public static final int tipDurationMs = 2000;

    private UiConstants() {
    }
}
