/*
 * Plain holder for one page of collected products, with its page numbers and retention cycle. Each
 * field has a getter and a setter, and a field never set stays null or 0.
 */
package com.obraren.vipgift.main.collectCenter.bean;

import com.obraren.vipgift.business.bean.ProductInfo;

import java.util.List;

/**
 * 一页收藏商品和分页信息。
 */
public class CollectCenterInfo {
    private List<ProductInfo> list;
    private int currentPage;
    private int totalPage;
    /**
     * 收藏保留周期 (天)
     */
    private int cycle;

    public List<ProductInfo> getList() {
        return list;
    }

    public void setList(List<ProductInfo> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
