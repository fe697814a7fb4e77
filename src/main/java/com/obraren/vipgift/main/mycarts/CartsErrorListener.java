/*
 * Handles a failed Volley request by printing the stack trace and passing null to
 * MyCartsActivity.publishProduct, so the activity still receives a result.
 */
package com.obraren.vipgift.main.mycarts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartsErrorListener implements Response.ErrorListener {
    final MyCartsActivity activity;

    CartsErrorListener(MyCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.publishProduct(null);
    }
}
