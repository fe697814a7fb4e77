/*
 * Reports a "show" event for main_page to EventTracker when the splash screen is dismissed, with
 * the three remaining fields left empty.
 */
package com.obraren.vipgift.main.main;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.main.view.SplashScreen;

/**
 * The splash has gone: the main page shows.
 */
class SplashDismissListener implements SplashScreen.OnDismissListener {
    final MainActivity owner;

    SplashDismissListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        EventTracker.getInstance(owner).track("show", "main_page", "", "", "");
    }
}
