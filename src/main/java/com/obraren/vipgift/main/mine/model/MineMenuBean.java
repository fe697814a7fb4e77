/*
 * Menu row data, filled by fastjson as items of MinePageDataBean's menu list and read by
 * MineAdapter for each menu row.
 */
package com.obraren.vipgift.main.mine.model;

/**
 * 我的页面菜单条目。
 */
public class MineMenuBean {
    private int id;
    private String title;
    private String subTitle;
    /**
     * Passed to the row as its icon URL.
     */
    private String headImg;
    /**
     * Routed through UrlRouter on tap, and checked for /mycarts/ to decide whether the coupon icon
     * shows.
     */
    private String redirectUrl;
    /**
     * Kept as a string and passed unchanged to the row's red-dot setting.
     */
    private String redDot;
    /**
     * Spelled as it stands; fastjson maps it by the setter name, so renaming the setter changes
     * which JSON key is read.
     */
    private String subTitileColor;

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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedDot() {
        return redDot;
    }

    public void setRedDot(String redDot) {
        this.redDot = redDot;
    }

    public String getSubTitileColor() {
        return subTitileColor;
    }

    public void setSubTitileColor(String subTitileColor) {
        this.subTitileColor = subTitileColor;
    }
}
