package com.obraren.vipgift.main.mall.detail;

import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

/**
 * Reports a failed exchange of the coupon, while the view is attached.
 */
class ReceiveCouponRunnable implements Runnable {
    final ProductDetailPresenter presenter;
    final TaoLiJinCouponBean coupon;

    ReceiveCouponRunnable(ProductDetailPresenter presenter, TaoLiJinCouponBean coupon) {
        this.presenter = presenter;
        this.coupon = coupon;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.showTaoLiJinResult(false, coupon);
        }
    }
}
