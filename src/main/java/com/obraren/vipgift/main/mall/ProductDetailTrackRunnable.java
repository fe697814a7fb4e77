package com.obraren.vipgift.main.mall;

/**
 * Tracks the coupon choice for the current login state, along with the go-page button's text as read when this runs.
 */
class ProductDetailTrackRunnable implements Runnable {

    final ProductDetailActivity productDetail;

    ProductDetailTrackRunnable(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void run() {
        productDetail.productDetailPresenter.trackProductClick(productDetail.accountService.isLogin(productDetail), productDetail.listType,
                String.valueOf(productDetail.mTaoLiJinGoPageBtn.getText()));
    }
}
