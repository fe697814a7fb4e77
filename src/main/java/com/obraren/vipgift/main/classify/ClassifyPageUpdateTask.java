/*
 * Hides a ClassifyPageFragment's error view and passes loaded category and banner data to its
 * presenter. In multi-level mode the given leaf list is used as it is. Otherwise the leaf
 * categories come from the first bean whose id equals the fragment's tab id.
 */
package com.obraren.vipgift.main.classify;

import com.obraren.vipgift.main.classify.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

class ClassifyPageUpdateTask implements Runnable {
    final ClassifyPageFragment fragment;
    final ArrayList leafList;
    final List list;
    final ArrayList bannerList;

    ClassifyPageUpdateTask(ClassifyPageFragment fragment, ArrayList leafList, List list, ArrayList bannerList) {
        this.fragment = fragment;
        this.leafList = leafList;
        this.list = list;
        this.bannerList = bannerList;
    }

    @Override
    public void run() {
        fragment.errorView.hide();
        // Empty input leaves the presenter's classify list unchanged, as does a flat list with no
        // matching bean.
        if (fragment.multipleLevel) {
            if (leafList.size() > 0) {
                fragment.presenter.setClassifyList(leafList);
            }
        } else {
            if (list.size() > 0) {
                // Show the leaf categories of the first bean that belongs to this tab
                for (Object item : list) {
                    ClassifyBean bean = (ClassifyBean) item;
                    if (bean.getId() == fragment.tabId && bean.getLeafCategories() != null
                            && bean.getLeafCategories().size() > 0) {
                        fragment.presenter.setClassifyList((ArrayList) bean.getLeafCategories());
                        break;
                    }
                }
            }
        }

        if (bannerList.size() > 0) {
            fragment.presenter.setBannerList(bannerList);
        }

        // The list returns to the top even when nothing was updated.
        fragment.recyclerView.scrollToPosition(0);
    }
}
