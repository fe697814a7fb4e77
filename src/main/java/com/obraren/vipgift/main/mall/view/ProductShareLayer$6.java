package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Closes the share choice.
 */
class ProductShareLayer$6 implements View.OnClickListener {
    final ProductShareLayer layer;

    ProductShareLayer$6(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.hideSecondLayer();
    }
}
