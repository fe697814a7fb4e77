/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

/** An ad request: the ad (code) id. */
public class a_2 {

    final String codeId;

    a_2(String codeId) {
        this.codeId = codeId;
    }

    /** Its builder; only the code id matters to the stand-in. */
    public static class a_3 {
        private String codeId;

        public a_3 a(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public a_3 a(boolean value) {
            return this;
        }

        public a_3 a(int value) {
            return this;
        }

        public a_3 a(int width, int height) {
            return this;
        }

        public a_3 c(int value) {
            return this;
        }

        public a_3 d(String value) {
            return this;
        }

        public a_2 a() {
            return new a_2(codeId);
        }
    }
}
