package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to QQ.
 */
class ProductShareLayer$11 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$11(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(3);
    }
}
