/*
 * Accepts a response and discards it, for requests whose reply needs no handling. The cast to
 * JSONObject still runs before the empty handler is called.
 */
package com.obraren.vipgift.main.mall.detail;

import org.json.JSONObject;

class EmptyResponseListener implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;

    EmptyResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleEmpty((JSONObject) response);
    }
    public void handleEmpty(JSONObject response) {
        //不处理返回结果
    }
}
