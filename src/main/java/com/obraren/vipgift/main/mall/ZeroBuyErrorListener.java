/*
 * Volley error callback paired with ZeroBuyResponseListener; it does nothing with the error and
 * never reads the stored TaobaoOrdersTradeCallback.
 */
package com.obraren.vipgift.main.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ZeroBuyErrorListener implements Response.ErrorListener {

    final TaobaoOrdersTradeCallback parentTask;

    ZeroBuyErrorListener(TaobaoOrdersTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
