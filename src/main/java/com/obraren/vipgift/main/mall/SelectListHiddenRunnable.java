package com.obraren.vipgift.main.mall;

import android.view.View;

/**
 * Ends the slide-out of the gift-money coupon list: the list and its backdrop go away.
 */
class SelectListHiddenRunnable implements Runnable {

    final ProductDetailActivity productDetail;

    SelectListHiddenRunnable(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void run() {
        productDetail.mTaoLiJinSelectListWrap.setVisibility(View.GONE);
        productDetail.mTaoLiJinSelectListWrapBg.setVisibility(View.GONE);
        productDetail.isSelectListAnimating = false;
    }
}
