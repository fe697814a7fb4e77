/*
 * Holds one brand sale as a plain bean that is filled and read only through its getters and
 * setters. No method checks or converts a value, so each getter returns exactly what was last set.
 * When nothing was set, a getter returns the field's default: 0 for the ints and null for the
 * strings.
 */
package com.obraren.vipgift.main.brand.bean;

import com.obraren.vipgift.business.bean.ProductInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌闪购: one brand sale with its poster, countdown end ("yyyy-MM-dd HH:mm:ss") and products.
 */
public class BrandInfoBean {

    private int id;
    private String title;
    private String subtitle;
    private String remark;
    private String bgImg;
    private String titleImg;
    private String endTime;
    private int tabId;
    private String pageTitle;
    private int position;
    private String sourcePath;
    /**
     * Starts as an empty list, so a bean that was never given products reports none rather than
     * null; only setProductInfoList(null) can make the getter return null.
     */
    private List<ProductInfo> productInfoList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing what a caller gets back
     * changes this bean's products too.
     */
    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
