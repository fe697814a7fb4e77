/*
 * Connects ProductShareLayer's dismiss event to the ProductShareActivity it holds, so the activity
 * is finished when the layer reports dismissal.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.main.mall.view.ProductShareLayer;

/**
 * The share page closes with its share layer.
 */
class ShareLayerListener implements ProductShareLayer.ShareLayerListener {

    final ProductShareActivity activity;

    ShareLayerListener(ProductShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
