/*
 * Makes SearchResultFragment's result list visible as the animation starts, so the list is on
 * screen for the whole animation. End and repeat events do nothing.
 */
package com.obraren.vipgift.main.search;

import android.view.View;
import android.view.animation.Animation;

class SearchResultStartAnimListener implements Animation.AnimationListener {
    final SearchResultFragment fragment;

    SearchResultStartAnimListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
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
