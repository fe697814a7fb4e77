/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e.*: ad services are not rebuilt. It loads no real
 * ad and calls back as its callers expect; an ad id listed in the system property
 * "vipgift.ads.nofill" (comma-separated) gets no ad.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.Arrays;

/** A banner: once loaded it shows a plain "AD" strip, is exposed, and a tap on it is a click. */
public class BannerView extends FrameLayout {

    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Arrays.asList(System.getProperty("vipgift.ads.nofill", "").split(",")).contains(posId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(30, 110, 200));
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, 150));
            listener.onADReceiv();
            listener.onADExposure();
        });
    }
}
