/*
 * Network side of the ad config fetch. It builds the request through BaseNetController for the
 * scenead_core_service service and wires the given listeners as the success and failure callbacks.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONObject;

/**
 * <p>
 * 广告网络请求
 * </p>
 */
public class AdNetController extends BaseNetController {

    private static final String TAG = "AdNetController";

    protected AdNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }

    /**
     * 获取广告配置
     */
    protected void requestAdConfig(String adName, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // The ad name goes straight into the path, so "banner" passes /api/ad/config/banner to
        // getUrl. The request carries an empty JSON body and method code 0.
        String url = getUrl("/api/ad/config/" + adName);
        JSONObject jsonObject = new JSONObject();
        requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(0).build().request();
    }
}
