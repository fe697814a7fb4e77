package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to WeChat moments.
 */
class ProductShareLayer$10 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$10(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(2);
    }
}
