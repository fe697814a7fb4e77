/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A full-screen video: showing it plays it to the end and closes. */
public class y {

    /** Shown, bar click, closed, video complete, skipped. */
    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();
    }

    private a_2 listener;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(Activity activity) {
        activity.runOnUiThread(() -> {
            listener.a();
            listener.d();
            listener.c();
        });
    }
}
