/*
 * Sends two requests and pushes the parsed results into the view: loadMinePageData posts to the
 * quAccount server, and loadHomeData asks a CouponListRequest for the current tab's home page.
 * Volley calls the listeners back later, and destroy clears the view so responses that arrive
 * afterwards are dropped. Errors, whether thrown or reported, are only printed.
 */
package com.obraren.vipgift.main.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.legendary.CouponListRequest;
import com.obraren.vipgift.main.mine.contract.MineDataView;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;

import org.json.JSONObject;

/**
 * 我的页面: 页面数据 (账号, 余额, 菜单) 和本 tab 的首页数据。
 */
public class MinePresenter extends BaseApiRequest {
    private MineDataView view;
    private int tabId;
    /**
     * Built once with the same context and reused for every home-page load.
     */
    private final CouponListRequest homeRequest;

    public MinePresenter(Context context, MineDataView view) {
        super(context);
        this.view = view;
        homeRequest = new CouponListRequest(context);
    }

    /**
     * Must be set before loadHomeData; until then the tab id is 0.
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    protected String getServerName() {
        return "quAccount";
    }

    public void loadMinePageData() {
        try {
            // The URL is built from 11031, this class's server name and AppConfig's debug flag.
            String url = NetRequestHelper.buildUrl(11031, getServerName(), AppConfig.isDebug());
            JSONObject params = NetRequestHelper.createCommonParams(context);
            requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A missing errCode reads as -1, so only an explicit 0 counts as success; any
                    // other code is silently ignored.
                    if (view != null && response.optInt("errCode", -1) == 0) {
                        // Only the data field is parsed, as a string, into MinePageDataBean.
                        view.showMinePageData(JSON.parseObject(response.optString("data"), MinePageDataBean.class));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }));
        } catch (Exception e) {
            // Catches exceptions from building the URL, params or body, so a failure there is only
            // printed.
            e.printStackTrace();
        }
    }

    public void loadHomeData() {
        try {
            homeRequest.requestHomePage(tabId, false, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (view != null) {
                        // Unlike the page data, the whole response is parsed, with no errCode
                        // check.
                        view.showHomeData(JSON.parseObject(response.toString(), HomeDataBean.class));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        // Requests already queued still complete, and the null check in each listener keeps them
        // from reaching a detached view.
        view = null;
    }
}
