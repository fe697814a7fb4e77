/*
 * Builds a POST to the quMain service carrying only the common phead, tags it with this instance
 * and queues it on the shared Volley queue; destroy cancels by that tag.
 */
package com.obraren.vipgift.business.net;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The app's general calls on the "quMain" service.
 */
public class NetService extends BaseApiRequest {
    private static final int FUN_BANNER = 30916;

    public NetService(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "quMain";
    }

    public void getBannerData(Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        JsonPostRequest request = new JsonPostRequest(NetRequestHelper.buildUrl(FUN_BANNER, getServerName(), debug),
                NetRequestHelper.buildRequestBody(NetRequestHelper.createCommonParams(context), debug), listener, errorListener);
        // Tagging with this lets destroy cancel only this object's requests while other callers
        // keep using the same queue.
        request.setTag(this);
        requestQueue.add(request);
    }

    /** Drops the answers of the calls still under way. */
    public void destroy() {
        requestQueue.cancelAll(this);
    }
}
