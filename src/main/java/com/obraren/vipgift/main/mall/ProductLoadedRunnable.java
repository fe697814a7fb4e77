package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.business.bean.ProductInfo;

/**
 * Shows the loaded product on the share layer: its poster with the QR code of its link.
 */
class ProductLoadedRunnable implements Runnable {

    final ProductShareActivity activity;
    final ProductInfo productInfo;

    ProductLoadedRunnable(ProductShareActivity activity, ProductInfo productInfo) {
        this.activity = activity;
        this.productInfo = productInfo;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.shareLayer.bindProduct(productInfo);
        activity.shareLayer.showFirstLayerIfNeeded();
        // the poster is drawn once the layer is laid out
        activity.shareLayer.post(new Runnable() {
            @Override
            public void run() {
                activity.shareLayer.renderShareCache(productInfo.getShareUrl());
            }
        });
    }
}
