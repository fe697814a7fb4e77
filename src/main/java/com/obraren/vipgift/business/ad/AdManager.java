package com.obraren.vipgift.business.ad;

import android.content.Context;

/**
 * Keeps the ad views that pages show; released with the main page.
 */
public class AdManager {
    private static AdManager instance;
    private final Context context;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /** Shows the ad kept for the tab; this build loads no tab ads, so there is none to show. */
    public void showTabAd(int tabId) {
    }

    /** Drops the manager with the page that owned it. */
    public void release() {
        synchronized (AdManager.class) {
            instance = null;
        }
    }
}
