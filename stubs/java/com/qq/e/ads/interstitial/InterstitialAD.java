/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e.*: ad services are not rebuilt. It loads no real
 * ad and calls back as its callers expect; an ad id listed in the system property
 * "vipgift.ads.nofill" (comma-separated) gets no ad.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Arrays;

/** An interstitial: showing it exposes and closes it. */
public class InterstitialAD {

    private final Activity activity;
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Arrays.asList(System.getProperty("vipgift.ads.nofill", "").split(",")).contains(posId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        activity.runOnUiThread(() -> {
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
