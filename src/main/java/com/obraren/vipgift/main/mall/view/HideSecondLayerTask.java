/*
 * Clears the layer's secondLayerShown flag and sets shareSelectionLayout to GONE, which takes the
 * view out of the layout.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Ends the slide-out of the share choice.
 */
class HideSecondLayerTask implements Runnable {
    final ProductShareLayer layer;

    HideSecondLayerTask(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        layer.secondLayerShown = false;
        layer.shareSelectionLayout.setVisibility(View.GONE);
    }
}
