/*
 * Shows a small coverflow module by passing the whole module bean to the inherited bindData.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 小画廊banner模块: its pages in one row.
 */
public class BannerCoverflowSmallHolder extends HomeModuleHolder {

    public BannerCoverflowSmallHolder(View itemView) {
        super(itemView, 0);
    }

    public void bindData(HomeModuleBean bean, int tabType) {
        bindData(bean);
    }
}
