/*
 * Holds the parsed collect-list response and offers two shortcuts into its data part, both of
 * which return null when data is absent.
 */
package com.obraren.vipgift.main.collectCenter.bean;

import com.obraren.vipgift.business.bean.ProductInfo;

import java.util.List;

/**
 * 我的收藏接口返回: errCode, errMsg 和一页收藏商品 (data).
 */
public class CollectCenterBean {
    private int errCode;
    private String errMsg;
    private CollectCenterInfo data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public CollectCenterInfo getData() {
        return data;
    }

    public void setData(CollectCenterInfo data) {
        this.data = data;
    }

    /**
     * 本页收藏商品
     */
    public List<ProductInfo> getProductList() {
        return data == null ? null : data.getList();
    }

    /**
     * 分页信息 (当前页, 总页数)
     */
    public CollectCenterInfo getPageBean() {
        // Returns the same object as getData, read here for its currentPage and totalPage.
        return data;
    }
}
