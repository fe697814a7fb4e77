package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to Weibo.
 */
class ProductShareLayer$12 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$12(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(4);
    }
}
