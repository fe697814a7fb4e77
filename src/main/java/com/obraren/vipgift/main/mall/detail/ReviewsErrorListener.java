package com.obraren.vipgift.main.mall.detail;

import com.android.volley.VolleyError;

/**
 * A failed coupon request clears the list, as a request that could not be sent does.
 */
class ReviewsErrorListener implements com.android.volley.Response.ErrorListener {
    final ProductDetailPresenter presenter;

    ReviewsErrorListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new ClearListRunnable(presenter).run();
    }
}
