/*
 * Holds one keyword string, which is null until setKeyword is called.
 */
package com.obraren.vipgift.main.search.data;

/**
 * 一个热门搜索词.
 */
public class KeyBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
