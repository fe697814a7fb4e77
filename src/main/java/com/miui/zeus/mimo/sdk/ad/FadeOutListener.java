/*
 * When the splash fade-out animation ends, empties the splash container and sets it GONE so it no
 * longer takes layout space; start and repeat events are ignored.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final SplashFadeOutTask task;

    FadeOutListener(SplashFadeOutTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        task.splashAd.container.removeAllViews();
        task.splashAd.container.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
