/*
 * Builds the four prize wheel requests against scenead_core_service. Each method sends a JSON body
 * through BaseNetController's request builder and hands it the given listeners. The index and
 * extra config requests use method code 0 with an empty body, while the draw and the double reward
 * use method code 1.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONObject;

/**
 * <p>
 * 抽奖转盘网络请求
 * </p>
 */
public class WheelNetController extends BaseNetController {

    /**
     * Resolves to the runtime class name, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    protected WheelNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }

    /**
     * 获取转盘数据
     */
    void requestTurntableIndex(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/turntable/index");
        try {
            //转盘数据服务
            JSONObject jsonObject = new JSONObject();
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(0).build().request();
        } catch (Exception e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }
    }

    /**
     * 请求抽奖
     */
    void requestLottery(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/turntable");
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }
    }

    void requestExtConfig(int limitype, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // The limit type becomes a path segment: 2 gives /api/turntable/extConfig/2.
        String url = getUrl("/api/turntable/extConfig/" + limitype);
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(0).build().request();
        } catch (Exception e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }
    }


    void requestDoubleReward(int detailId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/turntable/double");
        try {
            JSONObject jsonObject = new JSONObject();
            // The detailId is sent under the key coinDetailId, so 42 becomes {"coinDetailId":42}.
            jsonObject.put("coinDetailId", detailId);
            requestBuilder().url(url).json(jsonObject).success(responseListener).fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            LogUtil.loge(tag, e);
            e.printStackTrace();
        }
    }

}
