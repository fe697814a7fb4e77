/*
 * Turns one loaded result into the pages of a ClassifySecondActivity's pager. It logs
 * second_tab_show on the first load only and hides the error and loading views. It stamps each
 * item with the activity's category ids and title. It then builds one ClassifySecondPageFragment
 * per tab, passing its sort id, title and index in the arguments. The new fragments replace the
 * pager adapter's set in a single call.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;

import java.util.ArrayList;
import java.util.List;

class ClassifySecondDataTask implements Runnable {
    final ClassifySecondActivity activity;
    final List infos;
    final List tabs;

    ClassifySecondDataTask(ClassifySecondActivity activity, List infos, List tabs) {
        this.activity = activity;
        this.infos = infos;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        // firstLoad is cleared before tracking, so later results skip this event;
        // ClassifySecondPageChangeListener logs later page changes.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            EventTracker.getInstance(activity).track("show", "second_tab_show",
                    String.valueOf(1), String.valueOf(activity.categoryId), String.valueOf(activity.categoryLeafId));
        }

        activity.errorView.hide();
        activity.hideLoading();

        List<ClassifySecondPageFragment> fragments = new ArrayList<>();

        ArrayList<ClassifyInfosBean> infoBeans = new ArrayList<>();

        for (Object info1 : infos) {
            ClassifyInfosBean info = (ClassifyInfosBean) info1;
            // The leaf id doubles as the tab id for these items.
            info.setTabId(activity.categoryLeafId);
            info.setCategoryId(activity.categoryId);
            info.setCategoryLeafId(activity.categoryLeafId);
            info.setPageTitle(activity.pageTitle);
        }

        // Items are stamped in place before the copy, so the copied list holds the same updated
        // objects.
        infoBeans.addAll(infos);

        // An empty tab list gives the adapter no fragments.
        for (int index = 0; index < tabs.size(); index++) {
            ClassifySecondPageFragment fragment = new ClassifySecondPageFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", ((ClassifyTabBean) tabs.get(index)).getSortName());
            arguments.putInt("sortId", ((ClassifyTabBean) tabs.get(index)).getId());
            arguments.putString("pageTitle", activity.pageTitle);
            arguments.putInt("categoryId", activity.categoryId);
            arguments.putInt("categoryLeaf", activity.categoryLeafId);
            arguments.putInt("position", index);

            // Only the first page receives the already loaded items
            if (index == 0) {
                arguments.putParcelableArrayList("infoList", infoBeans);
            }

            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        activity.pagerAdapter.setFragments(fragments);
    }
}
