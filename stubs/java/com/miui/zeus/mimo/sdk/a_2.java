/*
 * Stand-in for the Mimo (Xiaomi) ad SDK's entry, com.miui.zeus.mimo.sdk, under the obfuscated name
 * that XiaomiAdapter calls: ad services are not rebuilt. Init succeeds, on the main thread.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.e.d;

public class a_2 {

    /** Init with the app's id, key and token; the callback hears success. */
    public static void a(Context context, String appId, String appKey, String appToken, final d callback) {
        new Handler(Looper.getMainLooper()).post(callback::a);
    }
}
