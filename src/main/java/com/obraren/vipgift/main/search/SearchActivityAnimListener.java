/*
 * Listens to an animation on SearchActivity: as it starts, the content view becomes visible and
 * then onShowAnimStart runs. End and repeat events are ignored.
 */
package com.obraren.vipgift.main.search;

import android.view.View;
import android.view.animation.Animation;

class SearchActivityAnimListener implements Animation.AnimationListener {
    final SearchActivity activity;

    SearchActivityAnimListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is set first so the content is already visible when onShowAnimStart runs.
        activity.contentView.setVisibility(View.VISIBLE);
        activity.onShowAnimStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ;
    }
}
