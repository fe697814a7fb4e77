package com.obraren.vipgift.main.mall;

/**
 * Ends the slide-in of the gift-money coupon list, so it can be hidden again.
 */
class SelectListShownRunnable implements Runnable {

    final ProductDetailActivity productDetail;

    SelectListShownRunnable(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void run() {
        productDetail.isSelectListAnimating = false;
    }
}
