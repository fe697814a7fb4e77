/*
 * On a successful picture-url upload, logs the cache key of the task that sent it through
 * LogUtils2; the reply body is not read.
 */
package com.obraren.vipgift.main.mall.service;

import com.android.volley.Response;
import com.obraren.vipgift.business.utils.LogUtils2;

import org.json.JSONObject;

class PicUrlUploadListener implements Response.Listener<JSONObject> {

    final PicUrlUploadTask parent;

    PicUrlUploadListener(PicUrlUploadTask target) {
        this.parent = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject reponse) {
        LogUtils2.log("" + parent.cacheKey);
    }
}
