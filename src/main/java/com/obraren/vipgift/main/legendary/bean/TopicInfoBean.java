package com.obraren.vipgift.main.legendary.bean;

/**
 * 专题页里的一个话题: its id (the topic whose flow goods are loaded) and title.
 */
public class TopicInfoBean {

    private int id;
    private String title;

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
