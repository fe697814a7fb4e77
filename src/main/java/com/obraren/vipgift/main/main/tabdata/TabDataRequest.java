/*
 * Builds and queues the tab data POST request on the requestQueue that BaseApiRequest provides.
 */
package com.obraren.vipgift.main.main.tabdata;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.json.JSONObject;

public class TabDataRequest extends BaseApiRequest {

    /**
     * Protected, so only subclasses and classes in this package, such as TabDataLoader, can create
     * it.
     */
    protected TabDataRequest(Context context) {
        super(context);
    }

    public void sendRequest(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean DEBUG) throws Exception{
        // The URL's debug choice comes from AppConfig.isDebug(), while the DEBUG argument is used
        // only when building the body below.
        String urlString = NetRequestHelper.buildUrl(11000, "quAccount", AppConfig.isDebug());

        JSONObject props = NetRequestHelper.createCommonParams(context);
        // The body is built from the common device parameters only. Both listeners are called by
        // Volley when the request completes.
        requestQueue.add(new JsonPostRequest(urlString, NetRequestHelper.buildRequestBody(props, DEBUG), listener, errorListener));
    }

    @Override
    protected String getServerName() {
        return null;
    }
}
