/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK's entry: init, and the ad manager. */
public class s {

    private static final s MANAGER = new s();

    /** Init with the app's config. */
    public static void a(Context context, l config) {
    }

    /** The ad manager. */
    public static s a() {
        return MANAGER;
    }

    /** The ad loader for a context. */
    public q b(Context context) {
        return new q();
    }

    /** Asks the permissions the SDK wants, where needed: the stand-in needs none. */
    public void c(Context context) {
    }
}
