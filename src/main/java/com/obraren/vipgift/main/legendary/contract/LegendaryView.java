package com.obraren.vipgift.main.legendary.contract;

import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.search.data.KeyBean;

import java.util.List;

/**
 * 专题页 as its data loader sees it.
 */
public interface LegendaryView {

    /**
     * A page's home data, or null when it failed; re asks the page to load its topic flow again.
     */
    void onHomeDataLoaded(HomeDataBean homeData, boolean isTimeOut, boolean re);

    void onLoadFailed();

    void onKeywordLoaded(String hint);

    void onKeyBeansLoaded(List<KeyBean> keyBeans);

    void toggleSignUp(boolean isShow);

    void setSignUpText(String value);

    void onFloatIconChanged(boolean isShow, String iconUrl, String jumpUrl, int iconType, int floatIconStatus);

    boolean isCacheEnabled();

    void onHeaderVisible(boolean visible);
}
