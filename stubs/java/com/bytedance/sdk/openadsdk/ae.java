/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A reward video: showing it plays it to the end, rewards and closes. */
public class ae {

    /** Show, bar click, close, video complete, video error, reward verify. */
    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void a(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private a_2 listener;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** No download happens in the stand-in. */
    public void a(u downloadListener) {
    }

    public void a(Activity activity) {
        activity.runOnUiThread(() -> {
            listener.a();
            listener.d();
            listener.a(true, 1, "reward");
            listener.c();
        });
    }
}
