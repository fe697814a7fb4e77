/*
 * Toasts the server's "message" from an error response body read as UTF-8 JSON, or else the
 * general network message. A body {"message":"x"} toasts x, while a null error, no response or a
 * body without "message" toasts the general text.
 */
package com.obraren.sceneadsdk.net;

import android.content.Context;

import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.util.toast.ToastUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 网络错误处理：提示服务器给出的信息，没有时提示网络错误
 */
public class NetErrorHandler {

    public static void handle(Context context, VolleyError error) {
        String msg = "网络异常，请稍后再试";
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject body = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                msg = body.optString("message", msg);
            } catch (Exception ignored) {
                // not JSON: keep the general message
            }
        }
        ToastUtils.showToast(context, msg);
    }
}
