/*
 * Runs the splash load. It assigns a new loader to splashAd.adSlot before calling loadAd, so the
 * instance is already stored on SplashAd when loading begins, and it requests one ad built by
 * createAdRequest.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.utils.task.NamedTask;

/**
 * 开屏广告的加载任务
 */
class SplashLoadTask extends NamedTask {
    final SplashAd splashAd;
    final String upId;
    final AdStateListener listener;

    SplashLoadTask(SplashAd splashAd, String name, String taskId, String upId, AdStateListener listener) {
        super(name, taskId);
        this.splashAd = splashAd;
        this.upId = upId;
        this.listener = listener;
    }

    @Override
    protected void execute() throws Exception {
        AdLogger.d("SplashAd", "SplashAd execute in");

        //	请求广告数据
        splashAd.adSlot = new NativeAdLoader(upId, "mimosdk_adfeedback", listener);
        splashAd.adSlot.loadAd(splashAd.createAdRequest(upId, 1));
    }
}
