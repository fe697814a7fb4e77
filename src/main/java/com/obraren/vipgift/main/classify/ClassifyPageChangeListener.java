package com.obraren.vipgift.main.classify;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Marks the fixed first tab while its page (page 0) is the one shown.
 */
class ClassifyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ClassifyFragment fragment;

    ClassifyPageChangeListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.firstTabBottomLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        fragment.firstTabText.getPaint().setFakeBoldText(position == 0);
        fragment.firstTabText.invalidate();
    }
}
