package com.obraren.vipgift.main.classify.callback;

import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What ClassifyLoader reports about the classify data it loads.
 */
public interface ClassifyDataCallback {
    /** The categories (one tab each), the leaves of the first one and its banners. */
    void onClassifyDataLoaded(List<ClassifyBean> classifyList, ArrayList<ClassifyBean> twoLevelClassifyList,
                              ArrayList<HomeItemBean> twoLevelList);

    /** The categories could not be loaded. */
    void onDataRefresh();

    void onAutoLoadEnabled();

    void setSearchHint(String hintText);
}
