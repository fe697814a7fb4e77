package com.obraren.vipgift.main.mycarts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obraren.vipgift.business.utils.UrlRouter;

/** A coupon row opens its product's coupon url, or its product url when it has no coupon url. */
class ProductItemClickListener implements View.OnClickListener {
    final MyCartsCouponAdapter.ProductSingleRowItemHolder holder;
    final MyCartsCouponAdapter adapter;

    ProductItemClickListener(MyCartsCouponAdapter.ProductSingleRowItemHolder holder, MyCartsCouponAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (holder.product != null) {
            String url = holder.product.getCouponClickUrl();
            UrlRouter.navigate(TextUtils.isEmpty(url) ? holder.product.getClickUrl() : url, v.getContext());
        }
    }
}
