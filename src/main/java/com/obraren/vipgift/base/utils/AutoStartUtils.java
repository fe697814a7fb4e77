package com.obraren.vipgift.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The phone's auto-start setting: named after the maker, opened on this app's settings page.
 */
public class AutoStartUtils {

    public static String getLabel() {
        return Build.MANUFACTURER;
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
