package com.obraren.vipgift.main.classify.bean;

/**
 * A sort tab of a category page (for example "综合" or "销量").
 */
public class ClassifyTabBean {
    private int id;
    private String sortName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
