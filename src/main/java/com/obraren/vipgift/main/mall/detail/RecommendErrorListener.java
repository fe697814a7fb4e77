package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

/**
 * A failed product info request ends the loading view, unless the presenter is destroyed.
 */
class RecommendErrorListener implements com.android.volley.Response.ErrorListener {
    final ProductDetailPresenter presenter;

    RecommendErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!presenter.destroyed) {
            presenter.view.hideLoadingView();
        }
    }
}
