/*
 * Error callback for a product-list request made through the collect-center presenter. It only
 * prints the failure's stack trace and leaves the presenter and its view unchanged, so no loading
 * state or message is updated.
 */
package com.obraren.vipgift.main.collectCenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;

class ProductListErrorListener implements Response.ErrorListener {

    final CollectCenterPresenter presenter;

    ProductListErrorListener(CollectCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
