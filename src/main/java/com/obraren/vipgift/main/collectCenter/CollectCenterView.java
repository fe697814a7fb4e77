/*
 * The presenter reports into this interface: one method per loaded result, a reset before a first
 * classify page, and onLoadFailed when product or topic loading fails. getContext gives the
 * hosting context.
 */
package com.obraren.vipgift.main.collectCenter;

import android.content.Context;

import com.obraren.vipgift.business.ad.bean.AdInfo;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.collectCenter.bean.CollectCenterBean;
import com.obraren.vipgift.main.home.bean.HomeDataBean;

import java.util.List;

/**
 * 收藏中心页面: 收藏商品, 话题模块, 分类列表和广告。
 */
public interface CollectCenterView {
    Context getContext();

    void onCollectDataLoaded(CollectCenterBean collectCenterBean);

    void onHomeDataLoaded(HomeDataBean homeDataBean);

    void onClassifyDataLoaded(List<ClassifyInfosBean> classifyInfosBeans);

    void resetClassifyData();

    void onAdDataLoaded(List<AdInfo> adInfos);

    void onLoadFailed();
}
