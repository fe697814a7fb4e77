/*
 * Holds one home module as delivered: its layout type, title bar fields, the more link, its items
 * and product list, and the tab it belongs to. isMore turns the integer flag into a boolean.
 * uploadShowStatistics reports a module show event at most once per bean by remembering it in
 * hasShow. HomeDataBean keeps a list of these plus one used as the info flow, whose items give the
 * flow count.
 */
package com.obraren.vipgift.main.home.bean;

import android.content.Context;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.EventTracker;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页的一个模块: its server type, title bar and items.
 */
public class HomeModuleBean {

    private int type;
    private int moduleId;
    private String title;
    private String subTitle;
    private String titleImg;
    private String titleBgColor;
    /**
     * An integer flag read through isMore rather than a boolean.
     */
    private int isMore;
    private String moreAction;
    private String bgImg;
    private boolean hideFooter;
    /**
     * Both lists start empty, so HomeDataBean.getFlowNum works on a fresh bean; a setter given
     * null makes that count throw.
     */
    private List<HomeItemBean> items = new ArrayList<>();
    private List<ProductInfo> productInfoList = new ArrayList<>();
    private int tabId;
    private String tabTitle;
    private String sourcePath;
    private int sorted;
    private int newUserBuySelectTab;
    /**
     * Shared by uploadShowStatistics and the setter; calling setHasShow(false) lets the show event
     * be sent again.
     */
    private boolean hasShow;

    /**
     * Only 1 gives true; e.g. getIsMore() returning 0 or 2 gives false.
     */
    public boolean isMore() {
        return isMore == 1;
    }

    /**
     * Reports the module's show once per bean.
     */
    public void uploadShowStatistics(Context context) {
        // The flag is set before tracking, so a second call on the same bean sends nothing, even
        // if the first track call threw.
        if (!hasShow) {
            hasShow = true;
            // The event carries the tab id and module id as strings and an empty third value; a
            // bean whose tabId was never set reports "0".
            EventTracker.getInstance(context).track("modual_show", String.valueOf(tabId), String.valueOf(moduleId), "");
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public String getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public boolean isHideFooter() {
        return hideFooter;
    }

    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }

    public List<HomeItemBean> getItems() {
        return items;
    }

    public void setItems(List<HomeItemBean> items) {
        this.items = items;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public int getSorted() {
        return sorted;
    }

    public void setSorted(int sorted) {
        this.sorted = sorted;
    }

    public int getNewUserBuySelectTab() {
        return newUserBuySelectTab;
    }

    public void setNewUserBuySelectTab(int newUserBuySelectTab) {
        this.newUserBuySelectTab = newUserBuySelectTab;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }
}
