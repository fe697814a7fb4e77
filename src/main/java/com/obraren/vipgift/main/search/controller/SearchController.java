package com.obraren.vipgift.main.search.controller;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.json.JSONObject;

/**
 * The product search call on the "quMall" server name.
 */
public class SearchController extends BaseApiRequest {

    public SearchController(Context context) {
        super(context);
    }

    /**
     * One page of the products whose titles hold the keyword.
     */
    public void requestSearch(String keyWord, int pageNum, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, boolean debug) throws Exception {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        params.put("keyWord", keyWord);
        params.put("pageNum", pageNum);
        send(params, listener, errorListener, debug);
    }

    /**
     * One page of a search with its sort and filters: sortType is the tab (0 comprehensive,
     * 1 sales, 2 and 3 price), uRank 1 its first order and 0 the reverse; -1 means no tmall or
     * price bound.
     */
    public void requestSortedSearch(int searchType, String keyWord, int sortType, int uRank, int pageNum,
                                    int tmall, int minPrice, int maxPrice, int autoRecommend,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        params.put("searchType", searchType);
        params.put("keyWord", keyWord);
        params.put("sortType", sortType);
        params.put("uRank", uRank);
        params.put("pageNum", pageNum);
        params.put("tmall", tmall);
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);
        params.put("autoRecommend", autoRecommend);
        send(params, listener, errorListener, AppConfig.isDebug());
    }

    private void send(JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener, boolean debug) {
        String url = NetRequestHelper.buildUrl(30701, getServerName(), debug);
        requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params, debug), listener, errorListener));
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }
}
