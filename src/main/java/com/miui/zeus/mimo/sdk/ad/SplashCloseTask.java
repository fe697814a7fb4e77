/*
 * On close, tells the splash listener the ad was dismissed, then calls dismissSplash with 0, so
 * the callback comes before the teardown.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.utils.task.NamedTask;

/**
 * 开屏广告关闭事件处理任务
 */
class SplashCloseTask extends NamedTask {
    final SplashAd splashAd;

    SplashCloseTask(SplashAd splashAd, String name, String taskId) {
        super(name, taskId);
        this.splashAd = splashAd;
    }

    @Override
    protected void execute() throws Exception {
        splashAd.listener.onAdDismissed();
        splashAd.dismissSplash(0);
    }
}
