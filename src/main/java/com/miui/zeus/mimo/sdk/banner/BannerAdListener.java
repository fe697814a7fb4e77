package com.miui.zeus.mimo.sdk.banner;

import android.view.View;

import com.miui.zeus.utils.AppHelper;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

/**
 * One instance per proxy. It drives the container's refresh cycle and forwards user events to the
 * container's listener.
 */
final class BannerAdListener implements IPluginMimoNativeAdListener {
    private SliderContainer container;
    private IPluginMimoNativeAd ad;

    BannerAdListener(SliderContainer container, IPluginMimoNativeAd ad) {
        this.container = container;
        this.ad = ad;
    }

    @Override
    public final void onAdLoadFailed() throws Exception {
        // 开始下一轮请求
        container.handler.removeCallbacks(container.backgroundUpdateTask);
        AppHelper.getMainHandler().removeCallbacks(container.uiUpdateTask);
        // The failed proxy is destroyed and the timer re-armed, with no check of whether the
        // container is attached.
        ad.destroy();
        container.handler.postDelayed(container.backgroundUpdateTask,
                container.refreshIntervalMs);
    }

    @Override
    public final void onAdLoadSucceeded() throws Exception {
        onAdLoadSucceeded(1);
    }

    @Override
    public final void onAdLoadSucceeded(int count) throws Exception {
        onAdLoadSucceeded(count, null);
    }

    @Override
    public final void onAdLoadSucceeded(int count, String adId) throws Exception {
        // 开始下一轮请求
        container.handler.removeCallbacks(container.backgroundUpdateTask);
        AppHelper.getMainHandler().removeCallbacks(container.uiUpdateTask);
        // A null view is handled exactly like a load failure.
        View view = ad.getView(null, 0, null);
        if (view == null) {
            ad.destroy();
            container.handler.postDelayed(container.backgroundUpdateTask,
                    container.refreshIntervalMs);
        } else {
            // 将新广告作为预备广告并更新UI
            container.pendingAd = ad;
            // Set before posting, because the task reads this view when it runs.
            container.uiUpdateTask.setView(view);
            AppHelper.getMainHandler().post(container.uiUpdateTask);
        }
    }

    @Override
    public final void onAdImpressed() throws Exception {
        // With no listener, user events are dropped.
        if (container.listener != null) {
            container.listener.onAdImpressed(container.adSlot);
        }
    }

    @Override
    public final void onAdClicked() throws Exception {
        if (container.listener != null) {
            container.listener.onAdClicked(container.adSlot);
        }
    }

    @Override
    public final void onAdClosed() throws Exception {
        if (container.listener != null) {
            container.listener.onAdClosed(container.adSlot);
        }
    }

    @Override
    public final void onOtherEvent(int event) throws Exception {
        if (container.listener != null) {
            container.listener.onOtherEvent(event);
        }
    }

    @Override
    public final void onnStimulateSuccess() throws Exception {
        if (container.listener != null) {
            container.listener.onStimulateSuccess(container.adSlot);
        }

    }
}
