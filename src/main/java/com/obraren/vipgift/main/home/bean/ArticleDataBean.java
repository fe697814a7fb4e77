/*
 * Groups one page of articles with its tag list and counts each list on demand.
 */
package com.obraren.vipgift.main.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页文章 with the article tags.
 */
public class ArticleDataBean {

    /**
     * Both lists start empty rather than null, so the two counts return 0 on a fresh bean; a
     * setter given null would make them throw.
     */
    private List<ArticleBean> articleList = new ArrayList<>();
    private List<ArticleTagBean> tagList = new ArrayList<>();

    public int getFlowNum() {
        return articleList.size();
    }

    public int getTagNum() {
        return tagList.size();
    }

    public List<ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleBean> articleList) {
        this.articleList = articleList;
    }

    public List<ArticleTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ArticleTagBean> tagList) {
        this.tagList = tagList;
    }
}
