/*
 * Logs a failed request's stack trace and nothing else. Neither the presenter it holds nor the
 * view is touched.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class ErrorLogListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    ErrorLogListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
