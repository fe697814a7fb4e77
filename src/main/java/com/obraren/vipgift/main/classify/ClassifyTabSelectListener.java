/*
 * Passes a tab selection to the data task's fragment through selectTab, then logs tab_show with
 * the fragment's tab id and tabPosition plus one, both read after selectTab has run.
 */
package com.obraren.vipgift.main.classify;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.view.ClassifyTabLayout;

class ClassifyTabSelectListener implements ClassifyTabLayout.TabSelectListener {
    final ClassifyPageDataTask task;

    ClassifyTabSelectListener(ClassifyPageDataTask task) {
        this.task = task;
    }

    @Override
    public void onTabSelected(int position) {
        task.fragment.selectTab(position);
        EventTracker.getInstance(task.fragment.getContext()).track("show", "tab_show",
                "", String.valueOf(task.fragment.tabId), String.valueOf(task.fragment.tabPosition + 1));
    }
}
