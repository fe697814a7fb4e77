/*
 * Holds the host's application context in a lazily created singleton, so SDK pages can be opened
 * later.
 */
package com.obraren.sceneadsdk.wheel;

import android.content.Context;

/**
 * SDK 入口：保存宿主的上下文，供 AdSdkBridge 打开 SDK 的页面
 */
public class AdSdkManager {

    private static AdSdkManager instance;
    private Context context;

    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    public void init(Context context, String wxAppId) {
        // Keeping the application context means no activity is held; getContext returns null until
        // this has run.
        this.context = context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }
}
