/*
 * Bean for one page of a topic's flow: the goods, the tag tabs and a two-per-row flag; getFlowNum
 * and getTagNum are just the sizes of the two lists.
 */
package com.obraren.vipgift.main.legendary.bean;

import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.ArticleTagBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题的信息流商品 with its tag tabs; flowGoodsTwo shows two goods a row.
 */
public class LegendaryClassityFlowDataBean {

    /**
     * Both lists start empty, so the counts read 0 on a fresh bean; if a setter puts in null, the
     * count getters throw NullPointerException.
     */
    private List<ClassifyInfosBean> infosBeanList = new ArrayList<>();
    private List<ArticleTagBean> tagTabList = new ArrayList<>();
    private boolean flowGoodsTwo;

    public int getFlowNum() {
        return infosBeanList.size();
    }

    public int getTagNum() {
        return tagTabList.size();
    }

    public List<ClassifyInfosBean> getInfosBeanList() {
        return infosBeanList;
    }

    public void setInfosBeanList(List<ClassifyInfosBean> infosBeanList) {
        this.infosBeanList = infosBeanList;
    }

    public List<ArticleTagBean> getTagTabList() {
        return tagTabList;
    }

    public void setTagTabList(List<ArticleTagBean> tagTabList) {
        this.tagTabList = tagTabList;
    }

    public boolean isFlowGoodsTwo() {
        return flowGoodsTwo;
    }

    public void setFlowGoodsTwo(boolean flowGoodsTwo) {
        this.flowGoodsTwo = flowGoodsTwo;
    }
}
