/*
 * Turns a response's data string into a UI-thread call on the presenter's view. A non-empty string
 * goes through DeliverDataRunnable. An empty or missing one goes through DeliverNullDataRunnable,
 * which passes null instead.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.obraren.vipgift.base.thread.ThreadHelper;

import org.json.JSONObject;

/**
 * isRefresh is passed through unchanged to showTitle on both the data and empty paths.
 */
class DataResponseListener implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;
    final boolean isRefresh;

    DataResponseListener(ProductDetailPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(Object response) {
        handleData((JSONObject) response);
    }

    public void handleData(JSONObject response) {
        // optString returns an empty string when data is absent, which is what routes a missing
        // field to the null path.
        final String data = response.optString("data");
        if (!TextUtils.isEmpty(data)) {
            ThreadHelper.runOnUiThread(new DeliverDataRunnable(this, data));
        } else {
            ThreadHelper.runOnUiThread(new DeliverNullDataRunnable(this));
        }
    }
}
