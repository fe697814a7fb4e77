/*
 * Plain data holder for one main-page tab: each field has a getter and setter that store and
 * return values with no checks or defaults.
 */
package com.obraren.vipgift.main.main.data;

/**
 * One tab of the main page.
 */
public class MainTabBean {
    /**
     * Stays 0 until set, like the other int fields.
     */
    private int id;
    private String tabName;
    private int tabType;
    private int isCategoryTab;
    /**
     * Stays null until set; the getter returns exactly what was stored.
     */
    private String redirectUrl;
    private String searchBarBgImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getIsCategoryTab() {
        return isCategoryTab;
    }

    public void setIsCategoryTab(int isCategoryTab) {
        this.isCategoryTab = isCategoryTab;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getSearchBarBgImg() {
        return searchBarBgImg;
    }

    public void setSearchBarBgImg(String searchBarBgImg) {
        this.searchBarBgImg = searchBarBgImg;
    }
}
