/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/** The ad loader: answers on the main thread, an ad or no ad after the setting. */
public class q {

    /** Full-screen video: error, loaded, cached. */
    public interface d {
        void a(int code, String message);

        void a(y ad);

        void a();
    }

    /** Interstitial: error, loaded. */
    public interface e {
        void a(int code, String message);

        void a(ac ad);
    }

    /** Reward video: error, cached, loaded. */
    public interface g {
        void a(int code, String message);

        void a();

        void a(ae ad);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static boolean noFill(a_2 slot) {
        return Arrays.asList(System.getProperty("vipgift.ads.nofill", "").split(",")).contains(slot.codeId);
    }

    public void a(a_2 slot, final g listener) {
        MAIN.post(() -> {
            if (noFill(slot)) {
                listener.a(20001, "no ad");
            } else {
                listener.a(new ae());
                listener.a();
            }
        });
    }

    public void a(a_2 slot, final e listener) {
        MAIN.post(() -> {
            if (noFill(slot)) {
                listener.a(20001, "no ad");
            } else {
                listener.a(new ac());
            }
        });
    }

    public void a(a_2 slot, final d listener) {
        MAIN.post(() -> {
            if (noFill(slot)) {
                listener.a(20001, "no ad");
            } else {
                listener.a(new y());
                listener.a();
            }
        });
    }
}
