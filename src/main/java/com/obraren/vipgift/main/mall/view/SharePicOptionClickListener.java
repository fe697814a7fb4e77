/*
 * Forwards a tap to the layer as selectShareType(1), holding only the layer given at construction.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Chooses to share the poster.
 */
class SharePicOptionClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    SharePicOptionClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.selectShareType(1);
    }
}
