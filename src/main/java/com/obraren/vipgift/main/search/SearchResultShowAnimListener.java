/*
 * Sets the fragment's filterLocked flag for the length of the animation: set on start, cleared on
 * end. Repeats are ignored.
 */
package com.obraren.vipgift.main.search;

import android.view.animation.Animation;

class SearchResultShowAnimListener implements Animation.AnimationListener {
    final SearchResultFragment fragment;

    SearchResultShowAnimListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.filterLocked = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ;
    }
}
