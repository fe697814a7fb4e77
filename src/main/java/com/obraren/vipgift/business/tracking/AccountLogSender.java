/*
 * Builds JSON POST log requests and adds them to the request queue that BaseApiRequest provides.
 * Each method starts from NetRequestHelper.createCommonParams, adds its own fields, and wraps the
 * result with buildRequestBody and the isDebug flag. Results come back only through the given
 * Volley listener and error listener. The log methods build their URL from a log type and server
 * name, while postJson and postWithEmptyProperties post to a URL the caller supplies.
 */
package com.obraren.vipgift.business.tracking;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLogSender extends BaseApiRequest {

    /**
     * Log type passed to buildUrl by the account log methods, together with the server name from
     * getServerName.
     */
    public final static int ACCOUNT_LOG_TYPE = 1;   //账号日志

    public AccountLogSender(Context context) {
        super(context);
    }

    /**
     * 上报日志事件，附带 param0 与 param1
     */
    public void sendLogEventWithParams(String logType, String page, String ckModule, String position, String functionId, String contentId, String param0, String param1, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isDebug) throws Exception {

        // Builds the same body as sendLogEvent, plus param0 and param1. JSONObject.put throws the
        // checked JSONException, which these methods pass on through throws Exception; a failure
        // there stops before anything is queued.
        String url = NetRequestHelper.buildUrl(ACCOUNT_LOG_TYPE, getServerName(), isDebug);

        //发送数据给后台
        JSONObject jsonObject = NetRequestHelper.createCommonParams(context);
        jsonObject.put("log_type", logType);
        jsonObject.put("page", page);
        jsonObject.put("ck_module", ckModule);
        jsonObject.put("position", position);
        jsonObject.put("functionid", functionId);
        jsonObject.put("contentid", contentId);
        jsonObject.put("param0", param0);
        jsonObject.put("param1", param1);
        JsonPostRequest jsonObjectRequest = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(jsonObject, isDebug), listener, errorListener);
        // Adding to the queue sends the request asynchronously, so the method returns before any
        // response arrives.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * 上报日志事件
     */
    public void sendLogEvent(String logType, String page, String ckModule, String position, String functionId, String contentId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isDebug) throws Exception {

        String url = NetRequestHelper.buildUrl(ACCOUNT_LOG_TYPE, getServerName(), isDebug);

        JSONObject jsonObject = NetRequestHelper.createCommonParams(context);
        jsonObject.put("log_type", logType);
        jsonObject.put("page", page);
        jsonObject.put("ck_module", ckModule);
        jsonObject.put("position", position);
        jsonObject.put("functionid", functionId);
        jsonObject.put("contentid", contentId);

        JsonPostRequest jsonObjectRequest = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(jsonObject, isDebug), listener, errorListener);
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Posts only the common parameters, with no log fields, to the caller's URL.
     */
    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isDebug) {
        JSONObject jsonObject = NetRequestHelper.createCommonParams(context);
        JsonPostRequest jsonObjectRequest = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(jsonObject, isDebug), listener, errorListener);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Like postJson, but adds an empty properties object. A JSONException there is only logged,
     * and the request is still queued.
     */
    public void postWithEmptyProperties(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isDebug) {
        JSONObject jsonObject = NetRequestHelper.createCommonParams(context);
        JSONObject p = new JSONObject();
        try {
            jsonObject.put("properties", p);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonPostRequest jsonObjectRequest = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(jsonObject, isDebug), listener, errorListener);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * 向推送服务上报日志事件
     */
    public void sendPushLogEvent(String logType, String page, String ckModule, String position, String functionId, String contentId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isDebug) throws Exception {

        // Uses a fixed log type and the quPush server name instead of ACCOUNT_LOG_TYPE and
        // getServerName; the body fields match sendLogEvent.
        String url = NetRequestHelper.buildUrl(100, "quPush", isDebug);

        JSONObject jsonObject = NetRequestHelper.createCommonParams(context);
        jsonObject.put("log_type", logType);
        jsonObject.put("page", page);
        jsonObject.put("ck_module", ckModule);
        jsonObject.put("position", position);
        jsonObject.put("functionid", functionId);
        jsonObject.put("contentid", contentId);

        JsonPostRequest jsonObjectRequest = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(jsonObject, isDebug), listener, errorListener);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Server name that buildUrl uses for the account log methods; sendPushLogEvent passes its own
     * name instead.
     */
    @Override
    protected String getServerName() {
        return "quAccount";
    }
}
