package com.obraren.vipgift.main.mall;

/**
 * Opens coupons for the current user, along with the go-page button's text as read when this runs.
 */
class ProductDetailTrackRunnable implements Runnable {

    final ProductDetailActivity productDetail;

    ProductDetailTrackRunnable(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void run() {
        productDetail.productDetailPresenter.openCoupons(productDetail.accountService.getUserId(productDetail), productDetail.listType,
                String.valueOf(productDetail.mTaoLiJinGoPageBtn.getText()));
    }
}
