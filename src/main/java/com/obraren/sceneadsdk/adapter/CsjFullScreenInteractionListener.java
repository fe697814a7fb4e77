/*
 * Listener that CsjFullScreenListener attaches to a loaded full-screen ad; it reaches the
 * CsjLoader through owner.owner. A show or a click is recorded in AdStatistics under the parsed
 * adId and the platform name before the callback hears of it. A close or a video completion is
 * only forwarded, and a skip is only logged.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.statistics.AdStatistics;

/**
 * 穿山甲全屏视频交互监听
 */

class CsjFullScreenInteractionListener implements com.bytedance.sdk.openadsdk.y.a_2 {

    final CsjFullScreenListener owner;

    CsjFullScreenInteractionListener(CsjFullScreenListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onAdShow");
        AdStatistics.getInstance(owner.owner.activity).recordShow(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onShown();
    }

    @Override
    public void b() {
        LogUtil.d(null, "CSJLoader onAdVideoBarClick");
        AdStatistics.getInstance(owner.owner.activity).recordClick(Integer.parseInt(owner.owner.adId), owner.owner.getAdapter().getPlatformName());
        owner.owner.callback.onClicked();
    }

    @Override
    public void c() {
        LogUtil.d(null, "CSJLoader onAdClose");
        owner.owner.callback.onClosed();
    }

    @Override
    public void d() {
        LogUtil.d(null, "CSJLoader onVideoComplete");
        owner.owner.callback.onVideoComplete();
    }

    @Override
    public void e() {
        // A skip has no callback method of its own, so only the log records it.
        LogUtil.d(null, "CSJLoader onSkippedVideo");
    }
}
