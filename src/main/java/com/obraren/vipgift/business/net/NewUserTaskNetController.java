package com.obraren.vipgift.business.net;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The calls of the new user's 3-day browse task on the "quTask" service: taking the task.
 */
public class NewUserTaskNetController extends BaseApiRequest {
    private static final int FUN_GET_TASK = 30601;

    public NewUserTaskNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "quTask";
    }

    /** Takes the task for the signed-in user; the answer's opStatus is 1 when it was taken. */
    public void requestGetTask(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean debug) {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        JsonPostRequest request = new JsonPostRequest(NetRequestHelper.buildUrl(FUN_GET_TASK, getServerName(), debug),
                NetRequestHelper.buildRequestBody(params, debug), listener, errorListener);
        request.setTag(this);
        requestQueue.add(request);
    }

    /** Drops the answers of the calls still under way. */
    public void destroy() {
        requestQueue.cancelAll(this);
    }
}
