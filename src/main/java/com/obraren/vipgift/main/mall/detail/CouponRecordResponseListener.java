/*
 * Acknowledges a successful coupon-record upload by logging a verbose message, but only when
 * AppConfig reports a debug build. The response body and the presenter are ignored.
 */
package com.obraren.vipgift.main.mall.detail;

import android.util.Log;

import com.obraren.vipgift.business.config.AppConfig;

import org.json.JSONObject;

class CouponRecordResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;

    CouponRecordResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleSuccess((JSONObject) response);
    }

    public void handleSuccess(JSONObject response) {
        if(AppConfig.isDebug()){
            Log.v("deng","uploadGetCouponRecord success");
        }
    }
}
