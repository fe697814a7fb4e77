package com.obraren.vipgift.main.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed upload of an order paid from the cart page is only logged. */
class CartShowErrorListener implements Response.ErrorListener {
    final TaobaoCartTradeCallback parentTask;

    CartShowErrorListener(TaobaoCartTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
