/*
 * Fades the splash container from fully opaque to transparent over SplashAd.fadeDurationMs.
 * FadeOutListener empties and hides the container once the animation ends, so the views stay in
 * place until then.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.animation.AlphaAnimation;

import com.miui.zeus.utils.task.NamedTask;

/**
 * 开屏广告淡出任务
 */
class SplashFadeOutTask extends NamedTask {
    final SplashAd splashAd;

    SplashFadeOutTask(SplashAd splashAd, String name, String taskId) {
        super(name, taskId);
        this.splashAd = splashAd;
    }

    @Override
    protected void execute() throws Exception {
        // Fades out the container
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(SplashAd.fadeDurationMs);
        fadeOut.setAnimationListener(new FadeOutListener(this));
        splashAd.container.startAnimation(fadeOut);
    }
}
