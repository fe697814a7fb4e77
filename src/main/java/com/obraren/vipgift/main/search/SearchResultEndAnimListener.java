/*
 * When the animation ends, makes SearchResultFragment's filter view INVISIBLE, so it keeps its
 * layout space. Start and repeat events are ignored.
 */
package com.obraren.vipgift.main.search;

import android.view.View;
import android.view.animation.Animation;

class SearchResultEndAnimListener implements Animation.AnimationListener {
    final SearchResultFragment fragment;

    SearchResultEndAnimListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ;
    }
}
