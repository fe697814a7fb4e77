package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;
import com.obraren.vipgift.base.thread.ThreadHelper;

/**
 * A network error still reaches the view as showTitle(null, isRefresh), the same as an empty
 * response.
 */
class FailureListener implements com.android.volley.Response.ErrorListener{
    final ProductDetailPresenter presenter;
    final boolean isRefresh;

    FailureListener(ProductDetailPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ThreadHelper.runOnUiThread(new DeliverFailureRunnable(this));
    }
}
