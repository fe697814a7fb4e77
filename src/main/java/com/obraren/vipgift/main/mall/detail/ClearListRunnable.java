package com.obraren.vipgift.main.mall.detail;

/**
 * Sends null, not an empty list, to appendTaoLiJinCoupons, and only while the view is attached.
 */
class ClearListRunnable implements Runnable {
    final ProductDetailPresenter presenter;

    ClearListRunnable(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.appendTaoLiJinCoupons(null);
        }
    }
}
