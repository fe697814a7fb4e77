/*
 * Opens a product-stream row built by showProductList, logging it under "mine_item" with the item
 * id before navigating.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

class ProductItemClickListener implements View.OnClickListener {
    final NewMineFragment fragment;
    final HomeItemBean bean;

    ProductItemClickListener(NewMineFragment fragment, HomeItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Same link form as the bottom broadcast: tabValue and the id joined as text, so tab 1002
        // and id 15 give "100215".
        String linkUrl = HomeItemHelper.appendPathId(this.bean.getAction(), this.fragment.tabValue + "" + this.bean.getId());
        EventTracker.getInstance(this.fragment.getContext()).track("mine_item", String.valueOf(this.bean.getId()));
        UrlRouter.navigate(linkUrl, this.fragment.getContext());
    }
}
