/*
 * Holds the main page's tab settings as one object: the tab list, tab font colours, a theme
 * background image, an authorization flag with two authorization images, a route URL and a time
 * string. Each field has a plain getter and setter with no conversion, so colours and the time
 * stay strings that callers must parse themselves.
 */
package com.obraren.vipgift.main.main.data;

import java.util.ArrayList;

/**
 * The main page's tabs and look, as the server (function 11000) answers.
 */
public class MainTabDataBean {
    /**
     * Kept as text; nothing here parses it, so a malformed value only shows up where a caller
     * converts it.
     */
    private String currentTime;
    private int authorizeInAdvance;
    private String zeroRoutUrl;
    private String authorizeImgWithTaobao;
    private String authorizeImgWithoutTaobao;
    private String tabFontColor;
    private String tabFontSelectedColor;
    private String tabThemeBgImg;
    /**
     * Null until setTabList runs; callers iterating it must handle that case.
     */
    private ArrayList<MainTabBean> tabList;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getAuthorizeInAdvance() {
        return authorizeInAdvance;
    }

    public void setAuthorizeInAdvance(int authorizeInAdvance) {
        this.authorizeInAdvance = authorizeInAdvance;
    }

    public String getZeroRoutUrl() {
        return zeroRoutUrl;
    }

    public void setZeroRoutUrl(String zeroRoutUrl) {
        this.zeroRoutUrl = zeroRoutUrl;
    }

    public String getAuthorizeImgWithTaobao() {
        return authorizeImgWithTaobao;
    }

    public void setAuthorizeImgWithTaobao(String authorizeImgWithTaobao) {
        this.authorizeImgWithTaobao = authorizeImgWithTaobao;
    }

    public String getAuthorizeImgWithoutTaobao() {
        return authorizeImgWithoutTaobao;
    }

    public void setAuthorizeImgWithoutTaobao(String authorizeImgWithoutTaobao) {
        this.authorizeImgWithoutTaobao = authorizeImgWithoutTaobao;
    }

    public String getTabFontColor() {
        return tabFontColor;
    }

    public void setTabFontColor(String tabFontColor) {
        this.tabFontColor = tabFontColor;
    }

    public String getTabFontSelectedColor() {
        return tabFontSelectedColor;
    }

    public void setTabFontSelectedColor(String tabFontSelectedColor) {
        this.tabFontSelectedColor = tabFontSelectedColor;
    }

    public String getTabThemeBgImg() {
        return tabThemeBgImg;
    }

    public void setTabThemeBgImg(String tabThemeBgImg) {
        this.tabThemeBgImg = tabThemeBgImg;
    }

    public ArrayList<MainTabBean> getTabList() {
        return tabList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getTabList.
     */
    public void setTabList(ArrayList<MainTabBean> tabList) {
        this.tabList = tabList;
    }
}
