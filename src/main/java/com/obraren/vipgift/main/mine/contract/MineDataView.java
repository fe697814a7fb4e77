/*
 * Callbacks a page implements to receive parsed data; MinePresenter calls showMinePageData and
 * showHomeData, and makes no further calls after its destroy.
 */
package com.obraren.vipgift.main.mine.contract;

import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.mall.bean.ShopDataBean;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;

import java.util.List;

/**
 * 我的页面: 页面数据, 首页数据, 分类商品和商城数据。
 */
public interface MineDataView {
    void showMinePageData(MinePageDataBean data);

    void showHomeData(HomeDataBean data);

    void showClassifyInfos(List<ClassifyInfosBean> data);

    void showShopData(ShopDataBean data);
}
