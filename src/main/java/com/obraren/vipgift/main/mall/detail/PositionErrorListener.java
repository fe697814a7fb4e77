package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

/**
 * A failed page of recommended products reaches the view as a page that did not load.
 */
class PositionErrorListener implements com.android.volley.Response.ErrorListener {
    final ProductDetailPresenter presenter;
    final int position;

    PositionErrorListener(ProductDetailPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!presenter.destroyed) {
            presenter.view.showProductList(false, position, null);
        }
    }
}
