/*
 * Turns a network error from the coupon exchange request into a failed result for the same coupon.
 * The report goes through ThreadHelper.runOnUiThread to ReceiveCouponRunnable, which checks that
 * the view is still set before calling it.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

/**
 * A failed exchange request reports the exchange as failed.
 */
class CouponFailureListener implements com.android.volley.Response.ErrorListener {
    final ProductDetailPresenter presenter;
    final TaoLiJinCouponBean coupon;

    CouponFailureListener(ProductDetailPresenter presenter, TaoLiJinCouponBean coupon) {
        this.presenter = presenter;
        this.coupon = coupon;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ThreadHelper.runOnUiThread(new ReceiveCouponRunnable(presenter, coupon));
    }
}
