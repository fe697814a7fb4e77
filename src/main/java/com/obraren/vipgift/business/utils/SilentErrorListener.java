/*
 * Volley error callback that only prints the error's stack trace, with no log line, toast or
 * retry.
 */
package com.obraren.vipgift.business.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {

    final ShopPageStateManager manager;

    SilentErrorListener(ShopPageStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
