/*
 * Plain data holder with a getter and setter per field; MineAdapter reads the title, picture URL
 * and action to build an ad row.
 */
package com.obraren.vipgift.main.mine.model;

/**
 * 我的页面广告位条目。
 */
public class AdvertisingInfoBean {
    /**
     * Primitive ints default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    /**
     * Loaded by Glide into the row's image.
     */
    private String picUrl;
    /**
     * Route handed to UrlRouter on tap; when it is empty or null, the tap is ignored.
     */
    private String action;
    private int tabId;
    private int moduleId;
    /**
     * Shown as the ad row's text.
     */
    private String title;
    private String description;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
