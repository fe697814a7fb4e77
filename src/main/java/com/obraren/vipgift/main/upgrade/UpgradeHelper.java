/*
 * Reads "app_version" from the "version_upgrade_file" preferences, and falls back to APP_VERSION 7
 * when no value is stored.
 */
package com.obraren.vipgift.main.upgrade;

import android.content.Context;

import com.obraren.vipgift.business.utils.PreferenceHelper;

/**
 * App 业务版本: 开发者页面改过的版本, 否则为当前业务版本。
 */
public class UpgradeHelper {
    /**
     * 当前 app 业务版本
     */
    private static final int APP_VERSION = 7;

    /**
     * The context is not used.
     */
    public UpgradeHelper(Context context) {
    }

    public int getAppVersion(Context context) {
        return PreferenceHelper.getInstance(context, "version_upgrade_file", Context.MODE_PRIVATE).getInt("app_version", APP_VERSION);
    }
}
