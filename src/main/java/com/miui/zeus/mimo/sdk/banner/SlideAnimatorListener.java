package com.miui.zeus.mimo.sdk.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a slide: the old ad view leaves the container, the new one becomes current, and the
 * pending ad replaces the shown one.
 */
class SlideAnimatorListener extends AnimatorListenerAdapter {
    private final SliderContainer container;
    private final View view;

    SlideAnimatorListener(SliderContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.removeAdView(container.adView);
        container.adView = view;
        container.switchAd();
    }
}
