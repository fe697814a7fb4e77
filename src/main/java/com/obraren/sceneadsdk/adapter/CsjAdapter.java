/*
 * BaseAdapter for the CSJ platform. init builds a config from the app name and app ID in
 * AdInitParams plus fixed settings, and passes it with the context to the SDK. applyPermissions
 * makes its SDK call only while needsPermissionRequest is still set.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * 穿山甲广告适配器
 */

public class CsjAdapter extends BaseAdapter {

    @Override
    public void init(Context context, AdInitParams params) {
        com.bytedance.sdk.openadsdk.s.a(context,
                new com.bytedance.sdk.openadsdk.l.a_2()
                        .a(params.getCsjAppName())
                        .e(false)
                        .b(params.getCsjAppId())
                        .c(1)
                        .b(true)
                        .d(true)
                        .c(false)
                        .a(4, 3)
                        .f(false)
                        .a());

    }

    @Override
    public void applyPermissions(Activity activity) {
        super.applyPermissions(activity);
        // The flag is cleared after the first call, so later calls skip the SDK call.
        if (needsPermissionRequest) {
            com.bytedance.sdk.openadsdk.s.a().c(activity);
        }
        needsPermissionRequest = false;
    }

    @Override
    String getPlatformName() {
        return "CSJ";
    }
}
