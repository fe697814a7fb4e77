/*
 * Holds one tag's numeric id and title; the two-argument constructor fills both at once, while the
 * empty one leaves id 0 and title null for the setters to fill.
 */
package com.obraren.vipgift.main.home.bean;

/**
 * 文章或专题的一个标签 (tab): its id and title.
 */
public class ArticleTagBean {

    private int id;
    private String title;

    public ArticleTagBean() {
    }

    public ArticleTagBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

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
}
