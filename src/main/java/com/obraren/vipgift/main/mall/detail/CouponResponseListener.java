/*
 * Reports a coupon exchange reply to the view, together with the coupon the request was made for.
 */
package com.obraren.vipgift.main.mall.detail;

import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import org.json.JSONObject;

/**
 * Result of exchanging change for a gift-money coupon: status 1 is success.
 */
class CouponResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;
    final TaoLiJinCouponBean coupon;

    CouponResponseListener(ProductDetailPresenter presenter, TaoLiJinCouponBean coupon) {
        this.presenter = presenter;
        this.coupon = coupon;
    }

    @Override
    public void onResponse(Object response) {
        // A null view means the page is detached, and the reply is then dropped.
        if (presenter.view != null) {
            // optInt returns 0 for a missing status, so a reply without one counts as a failure.
            presenter.view.showTaoLiJinResult(((JSONObject) response).optInt("status") == 1, coupon);
        }
    }
}
