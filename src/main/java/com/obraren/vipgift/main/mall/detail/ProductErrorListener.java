/*
 * Prints a failed request's stack trace without telling the view, so this listener produces no
 * failure state on the page.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class ProductErrorListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    ProductErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
