/*
 * On a failed cart upload, records a zero-count recommendation, but only for uploads started with
 * the dialog flag and an activity. This mirrors the empty-reply path of
 * CartProductResponseListener, so every tracked cart search ends with a recommendation event.
 */
package com.obraren.vipgift.main.mall.service;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartUploadErrorListener implements Response.ErrorListener {

    final MallServiceImpl service;
    final boolean isCartUpload;
    final Activity activity;

    CartUploadErrorListener(MallServiceImpl service, boolean isCartUpload, Activity activity) {
        this.service = service;
        this.isCartUpload = isCartUpload;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (isCartUpload && activity != null) {
            service.trackCartRecommend("", 0);
        }
    }
}
