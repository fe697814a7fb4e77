/*
 * Sends a JSON POST to the quMall server asking for cart data for one product sourceId. The caller
 * supplies both Volley listeners, and the request goes on the inherited request queue, so results
 * arrive asynchronously.
 */
package com.obraren.vipgift.main.mycarts;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CartsRequest extends BaseApiRequest {
    protected CartsRequest(Context context) {
        super(context);
    }

    /**
     * 按商品 sourceId 发起请求
     *
     * @throws JSONException
     */
    public void requestCartsBySource(String sourceId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        // Built from the numeric code 30401, the name from getServerName and the debug flag; the
        // same flag also shapes the request body.
        String url = NetRequestHelper.buildUrl(30401, getServerName(), AppConfig.isDebug());
        // Common parameters are added first, then sourceId; a JSONException from put propagates to
        // the caller.
        JSONObject formData = NetRequestHelper.createCommonParams(context);
        formData.put("sourceId", sourceId);

        JsonPostRequest request = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(formData, AppConfig.isDebug()), listener, errorListener);
        requestQueue.add(request);
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }
}
