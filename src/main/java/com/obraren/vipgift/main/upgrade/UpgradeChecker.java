package com.obraren.vipgift.main.upgrade;

import android.content.Context;
import android.util.Log;

import com.obraren.vipgift.business.utils.AppInfoProvider;

/**
 * Checks for a newer version of the app at launch. Versions are published through the app store,
 * which can't be had here, so the check only notes the installed version.
 */
public class UpgradeChecker {
    private final Context context;

    public UpgradeChecker(Context context) {
        this.context = context;
    }

    public void check() {
        Log.i("UpgradeChecker", "installed version " + AppInfoProvider.getInstance().getVersion());
    }
}
