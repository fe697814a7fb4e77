/*
 * Handles a failed coupon request by printing the Volley error's stack trace. The held presenter
 * is not used, and no view state changes.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class CouponErrorListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    CouponErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
