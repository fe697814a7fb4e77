/*
 * Reacts to a tab selection by posting a ClassifyTabEvent on the default EventBus so the matching
 * data is fetched, then reports a tab_show event.
 */
package com.obraren.vipgift.main.classify.holder;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.view.ClassifyTabLayout;

import org.greenrobot.eventbus.EventBus;

class ClassifyTabSelectListener implements ClassifyTabLayout.TabSelectListener {

    final ClassifyTabHolder tabHolder;

    final int categoryId;
    final int sourceId;

    ClassifyTabSelectListener(ClassifyTabHolder tabHolder, int categoryId, int sourceId) {
        this.tabHolder = tabHolder;

        this.categoryId = categoryId;
        this.sourceId = sourceId;
    }

    @Override
    public void onTabSelected(int position) {
        // 拉取不同的分类数据
        EventBus.getDefault().post(new ClassifyTabEvent(1, position + "-" + categoryId + sourceId));

        // 统计数据
        EventTracker.getInstance(tabHolder.itemView.getContext()).track("show", "tab_show", "",
                String.valueOf(categoryId), String.valueOf(position + 1));
    }
}
