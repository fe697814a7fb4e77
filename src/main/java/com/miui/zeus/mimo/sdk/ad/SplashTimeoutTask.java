/*
 * On timeout, reports the timeout error's string to the splash listener, marks the splash
 * recycled, then dismisses it with 0, so the failure is reported before the teardown.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.utils.task.NamedTask;
import com.xiaomi.ad.common.pojo.AdError;

/**
 * 开屏广告的加载超时处理任务
 */
class SplashTimeoutTask extends NamedTask {
    final SplashAd splashAd;

    SplashTimeoutTask(SplashAd splashAd, String name, String taskId) {
        super(name, taskId);
        this.splashAd = splashAd;
    }

    @Override
    protected void execute() throws Exception {
        splashAd.listener.onAdFailed(AdError.valueOf(AdError.ERROR_TIMEOUT.value()).toString());
        splashAd.recycled = true;
        splashAd.dismissSplash(0);
    }
}
