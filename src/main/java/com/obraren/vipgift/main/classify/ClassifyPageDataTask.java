/*
 * Applies one loaded page of items and tab banners to a ClassifyPageFragment, reading and writing
 * the fragment's fields directly. It swaps the empty and error views for the content and logs
 * tab_show with the one-based tab position. It then stamps each item with tab, title, source path
 * and a one-based position, and hands the list to the presenter. An empty page, or one shorter
 * than PAGE_SIZE, sets nextPage to -1, which ClassifyPageScrollListener's nextPage > 0 check reads
 * as no further pages.
 */
package com.obraren.vipgift.main.classify;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.load.ClassifyConstants;

import java.util.List;

class ClassifyPageDataTask implements Runnable {
    final ClassifyPageFragment fragment;
    final List infos;
    final List banners;

    ClassifyPageDataTask(ClassifyPageFragment fragment, List infos, List banners) {
        this.fragment = fragment;
        this.infos = infos;
        this.banners = banners;
    }

    @Override
    public void run() {
        fragment.hideEmptyView();
        fragment.errorView.hide();
        fragment.showContent();
        EventTracker.getInstance(fragment.getContext()).track("show", "tab_show",
                "", String.valueOf(fragment.tabId), String.valueOf(fragment.tabPosition + 1));
        if (infos.size() > 0) {
            for (int index = 0; index < infos.size(); index++) {
                ClassifyInfosBean classifyInfosBean = (ClassifyInfosBean) infos.get(index);
                classifyInfosBean.setTabId(fragment.tabId);
                // Items loaded at this level carry -1 for both category and leaf ids.
                classifyInfosBean.setCategoryId(-1);
                classifyInfosBean.setCategoryLeafId(-1);
                classifyInfosBean.setPageTitle(fragment.pageTitle);
                classifyInfosBean.setSourcePath(fragment.sourcePath);
                // Positions count from 1, so the third item gets 3.
                classifyInfosBean.setPosition(index + 1);
            }

            fragment.presenter.setInfos(infos);
            // A short page means there is nothing more to load
            if (infos.size() < ClassifyConstants.PAGE_SIZE) {
                fragment.nextPage = -1;
                fragment.presenter.setFooterState(3);
            }

            // Position 1 is scrolled to when the presenter already holds a classify list,
            // otherwise position 0.
            if (fragment.presenter.getClassifyList() != null && fragment.presenter.getClassifyList().size() > 0) {
                fragment.recyclerView.scrollToPosition(1);
            } else {
                fragment.recyclerView.scrollToPosition(0);
            }
        } else {
            fragment.nextPage = -1;
            fragment.presenter.setFooterState(3);
        }

        if (banners.size() > 0) {
            fragment.tabLayout.setTabs(banners);
            fragment.tabLayout.setSelectedPosition(fragment.tabPosition);
            fragment.presenter.setTabs(banners, fragment.tabPosition);
            // The listener keeps this task and reaches the fragment through task.fragment.
            fragment.tabLayout.setOnTabSelectListener(new ClassifyTabSelectListener(this));
        }
    }
}
