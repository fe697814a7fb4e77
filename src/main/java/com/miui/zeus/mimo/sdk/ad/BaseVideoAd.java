/*
 * Shared load state for video ad slots. Subclasses call markLoading before a request and markDone
 * when it ends. isReady is true when running is false and ready is true, which markDone(true)
 * produces and markLoading or destroy clear. Both flags are volatile, so a load finishing on
 * another thread is visible to callers of isReady.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.api.AdRequest;

public abstract class BaseVideoAd
        implements AdBase {
    private static final String TAG = "BaseVideoAd";

    protected volatile boolean running;
    protected volatile boolean ready;
    protected String upId;
    protected Context context;
    protected NativeAdController adInstance;
    int count = 0;
    protected String positionId;

    BaseVideoAd(Context context, String positionId) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (TextUtils.isEmpty(positionId))
            throw new IllegalArgumentException("Illegal Argument : positionId is empty");
        this.positionId = positionId;
        this.context = context;
    }

    @Override
    public boolean isReady() {
        if (this.running) {
            AdLogger.d(TAG, "There is already a task running, please wait");
        }
        if (!this.ready) {
            AdLogger.d(TAG, "There are no ad loaded");
        }
        // Example: after markLoading, running=true and ready=false give false; markDone(true) sets
        // running=false and ready=true, giving true; destroy then gives false.
        return (!this.running) && this.ready;
    }

    AdRequest buildRequest(String upId, int adCount) {
        AdRequest adRequest = new AdRequest();
        adRequest.upId = upId;
        adRequest.adCount = adCount;
        return adRequest;
    }

    void markLoading() {
        this.running = true;
        this.ready = false;
        // Starting a new load discards the previous loader, so each slot holds at most one
        // instance through this path.
        if (this.adInstance != null) {
            this.adInstance.destroy();
            this.adInstance = null;
        }
    }

    void markDone(boolean succeeded) {
        this.running = false;
        this.ready = succeeded;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public void destroy() throws Exception {
        if (this.adInstance != null) {
            this.adInstance.destroy();
            this.adInstance = null;
        }
        markDone(false);
    }
}
