/*
 * Issues the topic page's network requests through one CouponListRequest and delivers each result
 * to the LegendaryView or, for the topic flow, to the presenter. Every callback first checks view,
 * which destroy sets to null after cancelling all requests, so late responses are dropped. Each
 * successful home-data response is also saved in PreferenceHelper under a per-tab key that
 * loadCachedHomeData reads back. Login state and the task flag decide the sign-up float, and pause
 * followed by resume decides when the float icon is fetched again.
 */
package com.obraren.vipgift.main.legendary.loader;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.legendary.CouponListRequest;
import com.obraren.vipgift.main.legendary.bean.LegendaryClassityFlowDataBean;
import com.obraren.vipgift.main.legendary.contract.LegendaryView;
import com.obraren.vipgift.main.legendary.presenter.LegendaryCouponPresenter;
import com.obraren.vipgift.main.search.data.KeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页的数据: loads a tab's home data (modules and topic module), its topic flow goods page by
 * page, the search hint and keys (the server's search hints), and the float icon from the server, and hands them to the
 * page (LegendaryView) and its presenter. The last home data of a tab is kept for
 * loadCachedHomeData.
 */
public class LegendaryDataLoader {

    /**
     * Page size sent with every topic flow request.
     */
    public static final int PAGE_SIZE = 20;

    private final Context context;
    private LegendaryView view;
    private final LegendaryCouponPresenter presenter;
    private final int tabValue;
    private final CouponListRequest request;
    private String title;
    private boolean taskCompleted;
    /**
     * Set by onPause and cleared by the next onResume, so the float icon is fetched only on a
     * resume that follows a pause, not on the first one.
     */
    private boolean paused;

    public LegendaryDataLoader(Context context, LegendaryView view, LegendaryCouponPresenter presenter, int tabValue) {
        // The application context is kept, so the loader does not hold on to the context passed
        // in.
        this.context = context.getApplicationContext();
        this.view = view;
        this.presenter = presenter;
        this.tabValue = tabValue;
        this.request = new CouponListRequest(this.context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String cacheKey(int tab) {
        // Tab 3 gives the key legendary_home_data_3; loadHomeData writes under the tab it was
        // asked for, while loadCachedHomeData reads the key of tabValue.
        return "legendary_home_data_" + tab;
    }

    public void loadCachedHomeData() {
        // Nothing happens when there is no stored entry or the view is gone; otherwise the stored
        // JSON is parsed again and delivered like a fresh load, with isTimeOut false and re true.
        String cached = PreferenceHelper.getInstance(context).getString(cacheKey(tabValue), null);
        if (cached != null && view != null) {
            view.onHomeDataLoaded(JSON.parseObject(cached, HomeDataBean.class), false, true);
        }
    }

    public void requestHomeData(int tab) {
        loadHomeData(tab, false);
    }

    /**
     * Asks the server for the tab's home data; useCache lets Volley answer from its cache.
     */
    public void loadHomeData(final int tab, boolean useCache) {
        // Exceptions thrown while building or queueing the request are printed and swallowed, so
        // the caller gets no callback in that case.
        try {
            request.requestHomePage(tab, useCache, new Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject response) {
                    if (view == null) {
                        return;
                    }
                    // The raw response text is both parsed and stored, so the cache holds exactly
                    // what the last successful load of that tab returned.
                    String json = response.toString();
                    HomeDataBean homeData = JSON.parseObject(json, HomeDataBean.class);
                    PreferenceHelper preference = PreferenceHelper.getInstance(context);
                    preference.putString(cacheKey(tab), json);
                    preference.commit();
                    view.onHomeDataLoaded(homeData, false, true);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (view != null) {
                        // A failed load reports null data with re false, then onLoadFailed; the
                        // stored cache is left as it was.
                        view.onHomeDataLoaded(null, false, false);
                        view.onLoadFailed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page {@code page} (from 1) of the topic's flow goods, in the server's order {@code sorted}.
     */
    public void loadTopicFlow(int topicId, final int page, int sorted) {
        try {
            // sorted goes to the request as a string; page is captured so the presenter learns
            // which page succeeded or failed.
            request.requestTopicPage(page, PAGE_SIZE, String.valueOf(sorted), topicId, new Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject response) {
                    if (view != null) {
                        // The presenter, not the view, gets the flow, but only while a view is
                        // still attached.
                        presenter.onTopicFlowLoaded(JSON.parseObject(response.toString(), LegendaryClassityFlowDataBean.class), page);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (view != null) {
                        presenter.onTopicFlowFailed(page);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestSearchHint() {
        requestSearchWords(true);
    }

    public void requestSearchKeys() {
        requestSearchWords(false);
    }

    /**
     * Both search calls send the same request; hint only picks which view callback receives the
     * result.
     */
    private void requestSearchWords(final boolean hint) {
        try {
            // No error listener is passed, so a failed request produces no view callback.
            request.requestSearchWords(tabValue, new Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject response) {
                    if (view == null) {
                        return;
                    }
                    // For the hint only the first element of the hints array is used, an empty
                    // array giving empty text; for keys each element becomes one KeyBean, in
                    // order.
                    JSONArray hints = JSON.parseObject(response.toString()).getJSONArray("hints");
                    if (hint) {
                        view.onKeywordLoaded(hints.isEmpty() ? "" : hints.getString(0));
                    } else {
                        List<KeyBean> keys = new ArrayList<>();
                        for (int i = 0; i < hints.size(); i++) {
                            KeyBean key = new KeyBean();
                            key.setKeyword(hints.getString(i));
                            keys.add(key);
                        }
                        view.onKeyBeansLoaded(keys);
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFloatIcon(int tab) {
        try {
            request.requestFloatIcon(tab, new Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject response) {
                    if (view != null) {
                        JSONObject icon = JSON.parseObject(response.toString());
                        // Missing fields read as false or 0 through getBooleanValue and
                        // getIntValue, and as null through getString.
                        view.onFloatIconChanged(icon.getBooleanValue("show"), icon.getString("iconUrl"),
                                icon.getString("jumpUrl"), icon.getIntValue("iconType"), icon.getIntValue("status"));
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLogin() {
        // The account service is looked up through ARouter on each call; if it can't be found, the
        // user counts as logged out.
        AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        return accountService != null && accountService.isLogin(context);
    }

    /**
     * The sign-up float shows for a signed-in user whose task isn't done.
     */
    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
        updateSignUp();
    }

    private void updateSignUp() {
        if (view != null) {
            // Shown only when signed in and the task is not done; a logged-out user, or a
            // completed task, hides the float and clears its text.
            boolean show = !taskCompleted && isLogin();
            view.setSignUpText(show ? "签到" : "");
            view.toggleSignUp(show);
        }
    }

    public void onLogin() {
        updateSignUp();
        // The sign-up float is worked out first, then the tab's home data is fetched again without
        // Volley's cache.
        loadHomeData(tabValue, false);
    }

    public void onLogout() {
        updateSignUp();
    }

    /**
     * A push for the home page brings its data again.
     */
    public void onPushData(Object data) {
        // Any push leads to an uncached reload of this loader's tab.
        loadHomeData(tabValue, false);
    }

    /**
     * Coming back to the page checks its float icon again.
     */
    public void onResume() {
        if (paused) {
            paused = false;
            refreshFloatIcon(tabValue);
        }
    }

    public void onPause() {
        paused = true;
    }

    public void destroy() {
        // Requests are cancelled before view is cleared; no method here sets view again, so after
        // destroy no callback reaches a view.
        request.cancelAll();
        view = null;
    }
}
