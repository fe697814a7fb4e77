package com.obraren.sceneadsdk.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * 广告适配器
 */
public abstract class BaseAdapter {

    /**
     * Written only by markInitSuccess and markInitFailure, so a failure after a success clears it.
     */
    private boolean initSuccess;
    /**
     * One-shot flag. CsjAdapter and XiaomiAdapter clear it after their first applyPermissions
     * call.
     */
    boolean needsPermissionRequest = true;

    /**
     * 适配器是否初始化成功
     * @return boolean
     */
    public boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * 初始化广告接口
     * @param context 上下文
     * @param params 初始化参数
     */
    public abstract void init(Context context, AdInitParams params);

    /**
     * 平台名
     */
    abstract String getPlatformName();

    /**
     * 申请权限
     * @param activity 当前页面
     */
    public void applyPermissions(Activity activity) {

    }


    void markInitSuccess() {
        initSuccess = true;
    }

    void markInitFailure() {
        initSuccess = false;
    }
}
