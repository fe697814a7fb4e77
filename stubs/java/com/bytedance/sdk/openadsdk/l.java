/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

/** The SDK's init config. */
public class l {

    /** Its builder; the stand-in keeps none of the settings. */
    public static class a_2 {
        public a_2 a(String appName) {
            return this;
        }

        public a_2 b(String appId) {
            return this;
        }

        public a_2 a(int... networkTypes) {
            return this;
        }

        public a_2 b(boolean value) {
            return this;
        }

        public a_2 c(boolean value) {
            return this;
        }

        public a_2 d(boolean value) {
            return this;
        }

        public a_2 e(boolean value) {
            return this;
        }

        public a_2 f(boolean value) {
            return this;
        }

        public a_2 c(int value) {
            return this;
        }

        public l a() {
            return new l();
        }
    }
}
