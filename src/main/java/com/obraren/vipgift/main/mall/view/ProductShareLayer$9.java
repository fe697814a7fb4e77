package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to WeChat.
 */
class ProductShareLayer$9 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$9(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(1);
    }
}
