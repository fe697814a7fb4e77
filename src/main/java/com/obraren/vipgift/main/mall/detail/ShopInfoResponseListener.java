/*
 * Passes the server's collected flag to the view's setLoading, unless the presenter was destroyed.
 */
package com.obraren.vipgift.main.mall.detail;

import org.json.JSONObject;

/**
 * Shows the product's collect state ("collected") that the server answered.
 */
class ShopInfoResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;

    ShopInfoResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        if (!presenter.destroyed) {
            // optBoolean gives false when collected is absent, so such a reply reads as not
            // collected.
            presenter.view.setLoading(((JSONObject) response).optBoolean("collected"));
        }
    }
}
