package com.obraren.vipgift.main.main.view;

import android.support.v4.view.ViewPager;

import com.obraren.vipgift.business.tracking.EventTracker;

/**
 * Moves the guide's indicator to the page shown and reports the page.
 */
class MainGuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainGuidePage owner;

    MainGuidePageChangeListener(MainGuidePage owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.indicator.setCurrent(position);
        EventTracker.getInstance(owner.getContext()).track("show", "guide_item_show", String.valueOf(position));
    }
}
