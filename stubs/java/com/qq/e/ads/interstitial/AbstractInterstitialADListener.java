/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e.*: ad services are not rebuilt. It loads no real
 * ad and calls back as its callers expect; an ad id listed in the system property
 * "vipgift.ads.nofill" (comma-separated) gets no ad.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onNoAD(AdError error);

    public abstract void onADReceive();

    public void onADExposure() {
    }

    public void onADClicked() {
    }

    public void onADClosed() {
    }
}
