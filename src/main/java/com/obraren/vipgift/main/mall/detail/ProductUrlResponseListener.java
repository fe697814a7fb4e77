/*
 * Passes the productUrl from a response to the view's onShareUrlLoaded while the presenter is not
 * destroyed. A missing field passes an empty string, so the view is still called.
 */
package com.obraren.vipgift.main.mall.detail;

import org.json.JSONObject;

class ProductUrlResponseListener implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;

    ProductUrlResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleProductUrl((JSONObject) response);
    }

    public void handleProductUrl(JSONObject response) {
        if (!presenter.destroyed) {
            String url = response.optString("productUrl", "");
            presenter.view.onShareUrlLoaded(url);
        }
    }
}
