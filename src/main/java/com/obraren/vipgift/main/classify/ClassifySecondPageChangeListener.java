/*
 * Logs second_tab_show each time a page of the ClassifySecondActivity pager is selected, with the
 * page number and the category and leaf ids; the two scroll callbacks do nothing.
 */
package com.obraren.vipgift.main.classify;

import android.support.v4.view.ViewPager;

import com.obraren.vipgift.business.tracking.EventTracker;

class ClassifySecondPageChangeListener implements ViewPager.OnPageChangeListener {
    final ClassifySecondActivity activity;

    ClassifySecondPageChangeListener(ClassifySecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page numbers are one-based, so page 0 is reported as "1".
        EventTracker.getInstance(activity).track("show", "second_tab_show",
                String.valueOf(position + 1), String.valueOf(activity.categoryId), String.valueOf(activity.categoryLeafId));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
