package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import org.json.JSONObject;

/**
 * Hands the user's gift-money coupons for the product ("userTljCouponList") to the view; a missing
 * list is handed on as null.
 */
class ReviewsResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;

    ReviewsResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        if (presenter.view != null) {
            String couponStr = ((JSONObject) response).optString("userTljCouponList");
            presenter.view.appendTaoLiJinCoupons(TextUtils.isEmpty(couponStr) ? null : JSON.parseArray(couponStr, TaoLiJinCouponBean.class));
        }
    }
}
