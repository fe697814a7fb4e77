package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Chooses to share the link.
 */
class ProductShareLayer$8 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$8(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.selectShareType(2);
    }
}
