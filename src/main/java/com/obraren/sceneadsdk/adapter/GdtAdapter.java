/*
 * BaseAdapter for the GDT platform. init only records the GDT app ID from AdInitParams; GdtLoader
 * reads it through getAppId when it builds each ad, so init must run before any GDT load. On
 * Android 6.0 and later, applyPermissions requests whichever of three runtime permissions are not
 * yet granted.
 */
package com.obraren.sceneadsdk.adapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obraren.sceneadsdk.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通适配器
 */

public class GdtAdapter extends BaseAdapter {

    private String appId;

    @Override
    public void init(final Context context, AdInitParams params) {
        LogUtil.d(null, getPlatformName() + " init begin");
        appId = params.getGdtAppId();
        LogUtil.d(null, getPlatformName() + " init finish");
    }

    @Override
    public void applyPermissions(Activity activity) {
        super.applyPermissions(activity);
        // checkSelfPermission and requestPermissions on Activity exist only from API 23, hence the
        // guard. There is no once-only flag here, so every call checks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
    }

    @Override
    String getPlatformName() {
        return "GDT";
    }

    /**
     * 动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Only the missing permissions are asked for, in one request with code 1024. For example,
        // if only READ_PHONE_STATE is granted, the array holds the other two; if all are granted,
        // nothing is requested.
        if (permissionList.size() > 0) {
            String[] strings = new String[permissionList.size()];
            permissionList.toArray(strings);
            activity.requestPermissions(strings, 1024);
        }
    }

    public String getAppId() {
        return appId;
    }
}
