/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, under the obfuscated names
 * the ad mediation code calls: ad services are not rebuilt. It loads no real ad and calls back as
 * its callers expect; an ad id listed in the system property "vipgift.ads.nofill" (comma-separated)
 * gets no ad.
 */
package com.bytedance.sdk.openadsdk;

/** Download listener of an app ad: idle, active, paused, failed, finished, installed. */
public interface u {
    void a();

    void a(long totalBytes, long currBytes, String fileName, String appName);

    void b(long totalBytes, long currBytes, String fileName, String appName);

    void c(long totalBytes, long currBytes, String fileName, String appName);

    void a(long totalBytes, String fileName, String appName);

    void a(String fileName, String appName);
}
