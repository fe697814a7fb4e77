/*
 * Builds the Intent that opens an SDK page, taking the context that AdSdkManager stored.
 */
package com.obraren.sceneadsdk.wheel;

import android.content.Intent;

/**
 * 打开 SDK 页面的 Intent；需先 AdSdkManager.init
 */
public class AdSdkBridge {

    /**
     * 大转盘
     */
    public static final int PRODUCT = 1;

    public static Intent getIntent(int page) {
        Intent intent = new Intent();
        // Any other page value returns an Intent with no target class set.
        if (page == PRODUCT) {
            intent.setClass(AdSdkManager.getInstance().getContext(), WheelActivity1.class);
        }
        return intent;
    }
}
