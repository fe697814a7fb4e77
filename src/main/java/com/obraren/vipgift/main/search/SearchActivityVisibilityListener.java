/*
 * Listens to an animation on the owning SearchActivity and toggles that activity's overlay view.
 * The overlay is made visible when the animation starts and invisible when it ends; repeats change
 * nothing.
 */
package com.obraren.vipgift.main.search;

import android.view.View;
import android.view.animation.Animation;

class SearchActivityVisibilityListener implements Animation.AnimationListener {
    final SearchActivity activity;

    SearchActivityVisibilityListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        this.activity.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        this.activity.overlayView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }
}
