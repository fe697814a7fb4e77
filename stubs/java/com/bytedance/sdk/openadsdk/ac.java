/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** An interstitial: showing it shows and dismisses it. */
public class ac {

    /** Clicked, shown, dismissed. */
    public interface a_2 {
        void a();

        void b();

        void c();
    }

    private a_2 listener;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Interaction type: 2, a page (no download). */
    public int a() {
        return 2;
    }

    public void a(u downloadListener) {
    }

    public void a(Activity activity) {
        activity.runOnUiThread(() -> {
            listener.b();
            listener.c();
        });
    }
}
