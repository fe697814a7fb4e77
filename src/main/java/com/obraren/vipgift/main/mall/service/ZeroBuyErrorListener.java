/*
 * Prints the error when the zero-buy qualification query fails; the stored qualification values
 * are left as they were.
 */
package com.obraren.vipgift.main.mall.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ZeroBuyErrorListener implements Response.ErrorListener {

    final MallServiceImpl service;

    ZeroBuyErrorListener(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
