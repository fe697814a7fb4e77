/*
 * Holds one article as a mutable bean with plain getters and setters; ArticleItemHolder reads its
 * title, read count, image URL and action to fill a row and route a tap.
 */
package com.obraren.vipgift.main.home.bean;

/**
 * 一篇文章: title, cover image and the page it opens.
 */
public class ArticleBean {

    private int id;
    private String title;
    private String img;
    private String action;
    /**
     * Kept as text and set on the TextView unchanged, so any formatting of the count comes with
     * the value.
     */
    private String readNum;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }
}
