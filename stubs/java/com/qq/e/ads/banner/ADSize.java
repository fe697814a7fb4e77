/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e.*: ad services are not rebuilt. It loads no real
 * ad and calls back as its callers expect; an ad id listed in the system property
 * "vipgift.ads.nofill" (comma-separated) gets no ad.
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
