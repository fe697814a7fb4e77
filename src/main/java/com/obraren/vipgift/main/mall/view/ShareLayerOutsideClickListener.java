/*
 * Reads the layer's two shown flags and hides the second panel when it is up, else the first, so
 * one tap closes one level.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * A tap outside the panels closes the top one.
 */
class ShareLayerOutsideClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    ShareLayerOutsideClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        if (layer.secondLayerShown) {
            layer.hideSecondLayer();
        } else if (layer.firstLayerShown) {
            layer.hideFirstLayer();
        }
    }
}
