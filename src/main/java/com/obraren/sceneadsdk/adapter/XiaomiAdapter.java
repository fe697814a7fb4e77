/*
 * BaseAdapter for the Xiaomi platform. init passes the Xiaomi app ID from AdInitParams to the SDK
 * together with an XiaomiInitCallback, which marks init as succeeded or failed when the SDK
 * answers. applyPermissions requests its three permissions only while needsPermissionRequest is
 * set.
 */
package com.obraren.sceneadsdk.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 小米平台适配器
 *
 */
public class XiaomiAdapter extends BaseAdapter {
    @Override
    public void init(final Context context, AdInitParams params) {
        LogUtil.d(null, getPlatformName() + " init begin");
        String appId = params.getXiaomiAppId();
        // Without an app ID no SDK call is made and no callback fires, so isInitSuccess keeps its
        // current value, which is false on a new adapter.
        if (appId == null) {
            LogUtil.w(null, "xiaomi APPID is null, can not init!");
            return;
        }

        com.miui.zeus.mimo.sdk.a_2.a(context, appId, "fake_app_key", "fake_app_token", new XiaomiInitCallback(this));
    }

    @Override
    public void applyPermissions(Activity activity) {
        super.applyPermissions(activity);
        if (needsPermissionRequest) {
            LogUtil.d(null, "apply permissions for xiaomi");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If any one of the three permissions is not granted, all three are requested
                // together with code 0. For example, a missing WRITE_EXTERNAL_STORAGE alone still
                // requests all three.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET}, 0);
                }
            }
        }
        // The flag is cleared even below API 23, so later calls skip the request.
        needsPermissionRequest = false;
    }

    @Override
    String getPlatformName() {
        return "xiaomi";
    }
}
