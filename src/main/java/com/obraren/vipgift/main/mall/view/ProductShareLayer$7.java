package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Chooses to share the poster.
 */
class ProductShareLayer$7 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$7(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.selectShareType(1);
    }
}
