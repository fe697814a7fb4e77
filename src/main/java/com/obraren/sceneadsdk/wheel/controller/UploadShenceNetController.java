/*
 * Sends a user property object to /api/common/uploadShenceUserProperty on scenead_core_service
 * with method code 1.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 上传神策用户属性
 * </p>
 */
public class UploadShenceNetController extends BaseNetController {

    private final String tag = "UploadShenceNetController";

    protected UploadShenceNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }

    protected void uploadShenceUserProperty(JSONObject userProperty, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/common/uploadShenceUserProperty");
        try {
            JSONObject jsonObject = new JSONObject();
            // The caller's object is nested one level down, so activity_channel "x" travels as
            // {"params":{"activity_channel":"x"}}.
            jsonObject.put("params", userProperty);
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(1).build().request();
        } catch (JSONException e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }
    }
}
