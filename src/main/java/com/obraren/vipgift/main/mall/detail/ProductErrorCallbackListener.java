/*
 * Tells the view that the product load failed when a request errors, unless the presenter is
 * already destroyed. The error itself is neither logged nor inspected.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class ProductErrorCallbackListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    ProductErrorCallbackListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!presenter.destroyed) {
            presenter.view.onLoadFail();
        }
    }
}
