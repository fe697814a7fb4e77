package com.obraren.vipgift.main.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps the current tab index with the page shown.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity owner;

    TabPageChangeListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentTabIndex = position;
    }
}
