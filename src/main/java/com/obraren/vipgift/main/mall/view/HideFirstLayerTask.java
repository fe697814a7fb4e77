package com.obraren.vipgift.main.mall.view;

/**
 * Ends the slide-out of the share introduction: the layer goes away and its listener is told.
 */
class HideFirstLayerTask implements Runnable {
    final ProductShareLayer layer;

    HideFirstLayerTask(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        layer.firstLayerShown = false;
        layer.setVisibility(ProductShareLayer.GONE);
        if (layer.listener != null) {
            layer.listener.onDismiss();
        }
    }
}
