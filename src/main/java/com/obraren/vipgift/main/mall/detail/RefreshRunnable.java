/*
 * Reloads the coupon list through the presenter when run, with no view check of its own.
 */
package com.obraren.vipgift.main.mall.detail;

class RefreshRunnable implements Runnable {
    final ProductDetailPresenter presenter;

    RefreshRunnable(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadCouponList();
    }
}
