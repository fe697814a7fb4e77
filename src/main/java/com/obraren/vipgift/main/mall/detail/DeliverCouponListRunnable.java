/*
 * Runs on the UI thread to pass a parsed coupon list to the view, through the presenter held by
 * its CouponListResponse. The call is skipped when no view is attached.
 */
package com.obraren.vipgift.main.mall.detail;

import java.util.List;

class DeliverCouponListRunnable implements Runnable {
    final CouponListResponse parent;
    final List coupons;

    DeliverCouponListRunnable(CouponListResponse parent, List coupons) {
        this.parent = parent;
        this.coupons = coupons;
    }

    @Override
    public void run() {
        if (parent.presenter.view != null) {
            parent.presenter.view.showTaoLiJinCoupons(coupons);
        }
    }
}
