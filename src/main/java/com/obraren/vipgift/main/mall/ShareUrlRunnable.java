/*
 * Stores the share URL on the product info, then has the share layer render its cache from the
 * same URL.
 */
package com.obraren.vipgift.main.mall;

class ShareUrlRunnable implements Runnable {

    final ProductDetailActivity productDetail;
    final String shareUrl;

    ShareUrlRunnable(ProductDetailActivity productDetail, String shareUrl) {
        this.productDetail = productDetail;
        this.shareUrl = shareUrl;
    }

    @Override
    public void run() {
        productDetail.productInfo.setShareUrl(shareUrl);
        productDetail.shareLayer.renderShareCache(shareUrl);
    }
}
