/*
 * Static wrappers over Android's Log where a null tag becomes "SceneAdSdk". log and loge pass
 * their argument through String.valueOf, so a null message or exception is logged as the text
 * "null". loge also writes the stack trace.
 */
package com.obraren.sceneadsdk.log;

import android.util.Log;

/**
 * 日志工具，tag 为空时用默认 tag
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "SceneAdSdk";

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void log(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void loge(String tag, Throwable e) {
        Log.e(tagOf(tag), String.valueOf(e), e);
    }

    public static void i(String tag, String msg) {
        Log.i(tagOf(tag), msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tagOf(tag), msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tagOf(tag), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tagOf(tag), msg);
    }
}
