/*
 * Prints the stack trace of a failed panic-buying request. Nothing is posted, so no
 * PanicBuyingEvent follows an error.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class PanicBuyingErrorListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    PanicBuyingErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
