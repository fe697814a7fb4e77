/*
 * Holds the list by reference with no copy, so getModuleList returns the list given to
 * setModuleList, or null before that.
 */
package com.obraren.vipgift.main.mall.bean;

import com.obraren.vipgift.main.home.bean.HomeModuleBean;

import java.util.List;

/**
 * 商城页面数据: 模块列表 (Banner, 商品流, 顶部浮层 ...)。
 */
public class ShopDataBean {
    private List<HomeModuleBean> moduleList;

    public List<HomeModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<HomeModuleBean> moduleList) {
        this.moduleList = moduleList;
    }
}
