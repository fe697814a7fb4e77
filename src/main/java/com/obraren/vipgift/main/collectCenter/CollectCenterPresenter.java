/*
 * Issues the collect centre's requests and reports results to a CollectCenterView. Product pages
 * use a loading flag and a no-more-data flag to drop overlapping or needless page requests, and
 * page 1 bypasses both. The topic module comes from the tab's home page. The classify list comes
 * from the topic page chosen by topicPageId, and tab ads reload whenever page 1 is requested.
 * tabId and topicPageId must be set before the loads that use them.
 */
package com.obraren.vipgift.main.collectCenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.ad.bean.AdInfo;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.legendary.CouponListRequest;
import com.obraren.vipgift.main.mall.MallDataRequester;

import org.json.JSONObject;

/**
 * 收藏中心: 收藏商品分页, 话题模块, 话题下的分类列表和广告。
 */
public class CollectCenterPresenter {
    /**
     * Shared page size for both product and classify pages.
     */
    private static final int PAGE_SIZE = 10;

    final Context context;
    CollectCenterView view;
    /**
     * 收藏保留周期, 来自我的收藏接口
     */
    int cycle;
    private int tabId;
    private int topicPageId;
    /**
     * Set when a product request starts. It is cleared only by finishLoading or by a request call
     * that throws, so later pages stay blocked until then.
     */
    private boolean loading;
    private boolean noMoreData;
    private final MallDataRequester mallRequester;
    private final CouponListRequest topicRequester;

    public CollectCenterPresenter(Context context, CollectCenterView view) {
        this.context = context;
        this.view = view;
        mallRequester = new MallDataRequester(context);
        topicRequester = new CouponListRequest(context);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTopicPageId(int topicPageId) {
        this.topicPageId = topicPageId;
    }

    void finishLoading() {
        loading = false;
    }

    void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * 我的收藏第 page 页; 第 1 页总是重新加载。
     */
    public void loadCollectList(int page) {
        // Page 1 always goes ahead, even while a request is running or all pages are loaded. Any
        // other page is dropped in either case.
        if (page != 1 && (loading || noMoreData)) {
            return;
        }
        loading = true;
        if (page == 1) {
            // A fresh first page means later pages may exist again.
            noMoreData = false;
        }
        try {
            mallRequester.requestCollectList(page, PAGE_SIZE, new CollectCenterResponseListener(this), new CollectCenterErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            view.onLoadFailed();
        }
    }

    /**
     * 本 tab 的首页数据, 其中有话题模块。
     */
    public void loadTopicModule() {
        try {
            topicRequester.requestHomePage(tabId, false, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The update is skipped when no view is set.
                    if (view != null) {
                        view.onHomeDataLoaded(JSON.parseObject(response.toString(), HomeDataBean.class));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (view != null) {
                        view.onLoadFailed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 话题下的分类列表第 page 页; 第 1 页先清掉旧列表和广告, 再加载本 tab 的广告。
     */
    public void loadClassifyList(int page) {
        // The reset runs before the request, so the old items are gone even if the new page fails.
        if (page == 1) {
            view.resetClassifyData();
            loadAds();
        }
        try {
            // If this request can't be issued, the failure is only logged and the view is not
            // told.
            topicRequester.requestTopicPage(page, PAGE_SIZE, "", topicPageId, new ProductListResponseListener(this), new ProductListErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAds() {
        try {
            mallRequester.requestTabAds(tabId, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (view != null) {
                        // Ads are parsed from the response's data field as a list of AdInfo.
                        view.onAdDataLoaded(JSON.parseArray(response.optString("data"), AdInfo.class));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed ad request is only logged, and the page stays as it is.
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
