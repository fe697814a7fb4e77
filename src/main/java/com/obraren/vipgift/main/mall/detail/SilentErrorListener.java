/*
 * Ignores a request error entirely: nothing is logged, and neither the presenter nor the view is
 * touched.
 */
package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

class SilentErrorListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;

    SilentErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //失败时不做处理
    }
}
