/*
 * Sets the fragment's filterLocked flag while the animation runs. When it ends, clears the flag
 * and makes the filter layout and its background INVISIBLE. SearchResultShowAnimListener uses the
 * same flag.
 */
package com.obraren.vipgift.main.search;

import android.view.View;
import android.view.animation.Animation;

class SearchResultHideAnimListener implements Animation.AnimationListener {
    final SearchResultFragment fragment;

    SearchResultHideAnimListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.filterLocked = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterLocked = false;
        fragment.filterLayout.setVisibility(View.INVISIBLE);
        fragment.filterBgView.setVisibility(View.INVISIBLE);
        fragment.filterLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ;
    }
}
