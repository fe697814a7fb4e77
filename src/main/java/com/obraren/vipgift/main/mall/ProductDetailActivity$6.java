package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.view.DelayClickListener;

/**
 * Debounced click handler that sends the coupon currently selected in taoLiJinAdapter to
 * ProductDetailActivity.access$9500.
 */
class ProductDetailActivity$6 extends DelayClickListener {
    final ProductDetailActivity activity;

    ProductDetailActivity$6(ProductDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View v) {
        ProductDetailActivity.access$9500(activity, activity.taoLiJinAdapter.getSelectedCoupon());
    }
}
