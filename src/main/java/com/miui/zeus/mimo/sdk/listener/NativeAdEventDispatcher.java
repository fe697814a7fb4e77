/*
 * Turns plugin-side ad notices from IPluginMimoNativeAdListener into AdStateListener calls for one
 * NativeAdController. Each notice is wrapped in a small task that holds this dispatcher, and the
 * task is handed to AsyncExecutor. The listener is therefore called on the executor's terms, not
 * directly by the notifier. The tasks read the ad and callback fields when they run. Both
 * deprecated load-success overloads post nothing, so only the price-carrying overload reaches
 * onLoadSucceeded.
 */
package com.miui.zeus.mimo.sdk.listener;

import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.utils.AsyncExecutor;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

public final class NativeAdEventDispatcher implements IPluginMimoNativeAdListener {
    NativeAdController ad;
    AdStateListener callback;

    public NativeAdEventDispatcher(AdStateListener callback, NativeAdController ad) {
        this.ad = ad;
        this.callback = callback;
    }

    public final void onAdLoadFailed() throws Exception {
        post(new LoadFailedTask( this));
    }

    @Deprecated
    public final void onAdLoadSucceeded() throws Exception {
    }

    public final void onAdImpressed() throws Exception {
        post(new ImpressedTask( this));
    }

    public final void onAdClicked() throws Exception {
        post(new ClickTask( this));
    }

    public final void onAdClosed() throws Exception {
        post(new CloseTask( this));
    }

    public final void onOtherEvent(int what) throws Exception {
        post(new OtherEventTask( this, what));
    }

    @Deprecated
    public final void onAdLoadSucceeded(int i) throws Exception {
    }

    /**
     * Example: a price of 120 with level "B" becomes onLoadSucceeded(ad, 120, "B") once the task
     * runs.
     */
    public final void onAdLoadSucceeded(int price, String priceLevel) throws Exception {
        post(new LoadSucceededTask( this, price, priceLevel));
    }

    public final void onnStimulateSuccess() throws Exception {
        post(new StimulateTask( this));
    }

    /**
     * Every posting method goes through here, so the thread and order of delivery depend on
     * AsyncExecutor.
     */
    private void post(Runnable task) {
        AsyncExecutor.execute(task);
    }
}
