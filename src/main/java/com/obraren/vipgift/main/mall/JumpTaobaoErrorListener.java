package com.obraren.vipgift.main.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed order upload is only logged; a signed-out order is kept locally by ProductTradeCallback. */
class JumpTaobaoErrorListener implements Response.ErrorListener {
    final ProductTradeCallback parentTask;

    JumpTaobaoErrorListener(ProductTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
