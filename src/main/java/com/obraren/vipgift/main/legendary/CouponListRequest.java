/*
 * Builds Volley JSON POST requests to the "quMall" server and queues them. They cover topic pages,
 * tab home pages, float icons, search hints and product master images. Each call starts from
 * NetRequestHelper's common params and adds its own keys. It builds the URL from a numeric
 * function id and the debug flag, then tags the request with this requester so cancelAll can drop
 * all of them together. Answers and failures go to the caller's listener and errorListener.
 */
package com.obraren.vipgift.main.legendary;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.PersonalizationUtils;

public class CouponListRequest extends BaseApiRequest {

    public CouponListRequest(Context context) {
        super(context);
    }

    /**
     * 专题页面
     */
    public void requestTopicPage(int pageNum, int pageSize, String sorted, int topicId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The topic page uses function id 30307. It is the only call here that sends several keys,
        // so it builds its request inline.
        String url = NetRequestHelper.buildUrl(30307, getServerName(), AppConfig.isDebug());

        JSONObject params = NetRequestHelper.createCommonParams(context);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("sorted", sorted);
        params.put("topicId", topicId);

        //增加个性化
        params.put("personal", PersonalizationUtils.getSex(context));
        JsonPostRequest request = new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params,  AppConfig.isDebug()), listener, errorListener);
        request.setTag(this);
        requestQueue.add(request);
    }


    /**
     * 页面数据: a tab's modules and topic module; useCache lets Volley answer from its cache.
     */
    public void requestHomePage(int tabId, boolean useCache, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // setShouldCache returns the same request, so the flag is set before the request is
        // queued. With useCache false, Volley skips its cache for this call.
        requestQueue.add(request(30301, "tabId", tabId, listener, errorListener).setShouldCache(useCache));
    }

    /**
     * 悬浮图标 of a tab.
     */
    public void requestFloatIcon(int tabId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        post(30303, "tabId", tabId, listener, errorListener);
    }

    /**
     * 搜索提示词 (the hints, the first of them shown in the search box).
     */
    public void requestSearchWords(int tabId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        post(30504, "tabId", tabId, listener, errorListener);
    }

    /**
     * 商品主图 of a product.
     */
    public void requestMasterImage(String productId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // This call catches and prints any exception from building the params, body or request, so
        // callers need no try block. If building fails, nothing is queued and neither listener is
        // called.
        try {
            post(30305, "productId", productId, listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared path for single-key calls. It queues the request at once, keeping Volley's default
     * cache setting.
     */
    private void post(int funId, String key, Object value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        requestQueue.add(request(funId, key, value, listener, errorListener));
    }

    /** A call of this requester, not yet queued (its cache flag is set before Volley sees it). */
    private JsonPostRequest request(int funId, String key, Object value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        // The value goes in as given, so an Integer tabId becomes a JSON number and a String
        // productId becomes a JSON string.
        params.put(key, value);
        JsonPostRequest request = new JsonPostRequest(NetRequestHelper.buildUrl(funId, getServerName(), AppConfig.isDebug()),
                NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()), listener, errorListener);
        request.setTag(this);
        return request;
    }

    /**
     * Drops the answers of this requester's calls still under way.
     */
    public void cancelAll() {
        // Affects only requests tagged with this instance.
        requestQueue.cancelAll(this);
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }
}
