/*
 * Rebuilds the ClassifyFragment's category pager from freshly loaded categories. In single-level
 * mode it adds a leading LegendaryCouponFragment tab and inserts a placeholder bean at the front
 * of classifyBeans, so the bean list and the fragment list stay aligned by index. In multi-level
 * mode there is no leading tab. It then builds one ClassifyPageFragment per remaining bean, drops
 * any earlier pager adapter, installs a new one with the beans and fragments, and gives the same
 * bean list to the grid adapter.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obraren.vipgift.main.classify.adapter.ClassifyPagerAdapter;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.legendary.LegendaryCouponFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

class ClassifyTabsUpdater implements Runnable {
    final ClassifyFragment fragment;
    final List classifyBeans;
    final ArrayList classifyList;
    final ArrayList bannerList;

    ClassifyTabsUpdater(ClassifyFragment fragment, List classifyBeans, ArrayList classifyList, ArrayList bannerList) {
        this.fragment = fragment;
        this.classifyBeans = classifyBeans;
        this.classifyList = classifyList;
        this.bannerList = bannerList;
    }

    @Override
    public void run() {
        fragment.errorView.hide();
        // A new list is assigned so fragments from an earlier run are not carried over.
        fragment.classifyFragments = new ArrayList<>();
        if (!fragment.multipleLevel) {
            Log.i("dev", "app启动  6666");
            LegendaryCouponFragment legendaryCouponFragment = new LegendaryCouponFragment();
            fragment.classifyFragments.add(legendaryCouponFragment);
            Bundle arguments = new Bundle();
            arguments.putInt("key_tab_value", fragment.defaultTab);
            arguments.putString("title", "今日推荐");
            arguments.putBoolean("key_tab_net", true);
            arguments.putBoolean("forceRefreshData", fragment.userChanged);
            arguments.putInt("sourcePageTabId", fragment.tabValue);
            arguments.putString("sourcePageTabName", fragment.title);
            arguments.putBoolean(LegendaryCouponFragment.KEY_FROM_CLASSIFY, true);
            legendaryCouponFragment.setArguments(arguments);
            // Placeholder bean standing for the recommend tab at the front
            classifyBeans.add(0, new ClassifyBean(true));
            fragment.firstTabLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.firstTabLayout.setVisibility(View.GONE);
        }
        // The loop skips the placeholder in single-level mode and starts at 0 in multi-level mode.
        int start;
        if (!fragment.multipleLevel) {
            start = 1;
        } else {
            start = 0;
        }
        for (int index = start; index < classifyBeans.size(); index++) {
            ClassifyPageFragment classifyPageFragment = new ClassifyPageFragment();
            Bundle arguments = new Bundle();
            // In multi-level mode each page gets its own bean's leaf categories; in single-level
            // mode only the first category page gets the shared classify and banner lists.
            if (fragment.multipleLevel) {
                if (index >= start) {
                    arguments.putParcelableArrayList("classifyList",
                            (ArrayList) ((ClassifyBean) classifyBeans.get(index)).getLeafCategories());
                }
            } else if (index == start) {
                arguments.putParcelableArrayList("classifyList", classifyList);
                arguments.putParcelableArrayList("bannerList", bannerList);
            }
            arguments.putBoolean("isMultipleLevel", fragment.multipleLevel);
            arguments.putInt("sourcePageTabId", fragment.tabValue);
            arguments.putString("sourcePageTabName", fragment.title);
            arguments.putBoolean("forceRefreshData", fragment.userChanged);
            arguments.putString("topicTitleImg", ((ClassifyBean) classifyBeans.get(index)).getTopicTitleImg());
            arguments.putInt("topicId", ((ClassifyBean) classifyBeans.get(index)).getTopicId());
            arguments.putInt("classifyId", ((ClassifyBean) classifyBeans.get(index)).getId());
            // Beans with the first-tab flag get the same fixed title as the coupon tab; the others
            // use their category name.
            arguments.putString("pageTitle",
                    ((ClassifyBean) classifyBeans.get(index)).getIsFristTab() ? "今日推荐"
                    : ((ClassifyBean) classifyBeans.get(index)).getCategoryName());
            classifyPageFragment.setArguments(arguments);
            fragment.classifyFragments.add(classifyPageFragment);
        }
        // The old adapter is cleared and released and the pager's views are removed before the new
        // adapter is set, so old pages are not kept beside the new ones.
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.clearFragments();
            fragment.pagerAdapter.release();
            fragment.pagerAdapter = null;
        }
        if (fragment.viewPager != null) {
            fragment.viewPager.removeAllViewsInLayout();
        }
        fragment.pagerAdapter = new ClassifyPagerAdapter(fragment.getFragmentManager(), fragment.pagerTabStrip);
        fragment.pagerAdapter.setData(classifyBeans, fragment.classifyFragments);
        fragment.viewPager.setAdapter(fragment.pagerAdapter);
        fragment.pagerTabStrip.setViewPager(fragment.viewPager);
        // The tab strip shows only when there are at least two beans, counting the placeholder.
        if (classifyBeans.size() > 1) {
            fragment.tabStripLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.tabStripLayout.setVisibility(View.GONE);
        }
        fragment.pagerAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ClassifyTabEvent(8));
        // The grid gets the same list, including the placeholder in single-level mode.
        fragment.gridAdapter.setData(classifyBeans);
    }
}
