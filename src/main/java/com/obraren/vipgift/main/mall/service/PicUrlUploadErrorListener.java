/*
 * Prints the stack trace of a failed picture-url upload and writes an empty entry through
 * LogUtils2; nothing is retried.
 */
package com.obraren.vipgift.main.mall.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.utils.LogUtils2;

class PicUrlUploadErrorListener implements Response.ErrorListener {

    final PicUrlUploadTask parent;

    PicUrlUploadErrorListener(PicUrlUploadTask target) {
        this.parent = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        LogUtils2.log("");
    }
}
