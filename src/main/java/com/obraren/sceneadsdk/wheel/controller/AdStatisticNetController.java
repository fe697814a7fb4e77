/*
 * Builds the statistics upload request: a JSON body holding adPlacement, adSource and operation,
 * sent to /api/uploadAdTimes on scenead_core_service with method code 1.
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
 * 广告统计 数据上传网络请求方法
 * </p>
 */
public class AdStatisticNetController extends BaseNetController {

    private final String tag = "AdStatisticNetController";

    protected AdStatisticNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }


    /**
     * 上传广告次数
     */
    protected void uploadAdTimes(int adPlacement, String adSource, int operation, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/uploadAdTimes");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adPlacement", adPlacement);
            // With org.json, putting a null value removes the key, so a null adSource leaves only
            // adPlacement and operation in the body.
            jsonObject.put("adSource", adSource);
            jsonObject.put("operation", operation);
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(1).build().request();
        } catch (JSONException e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }

    }
}
