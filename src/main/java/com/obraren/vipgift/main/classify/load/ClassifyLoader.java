/*
 * Sends the classify tab's requests through one post helper, which merges each call's parameters
 * over the common request parameters and queues a JSON POST. Category, zero-buy, hint and layer
 * answers go to the two callbacks, while product pages go straight to the caller's listeners.
 * destroy only sets a flag. After it, callbacks are skipped, but some answers still update the
 * loader's own fields. showError decides whether a failed category load asks the page to refresh,
 * and hintIndex rotates through the loaded search hints.
 */
package com.obraren.vipgift.main.classify.load;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.callback.ClassifyDataCallback;
import com.obraren.vipgift.main.classify.callback.ClassifyPageCallback;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The classify tab's server calls (on "quMall"): the categories, a category's products, the
 * zero-buy config, the search hints and the cover layers. Answers arrive on the main thread and
 * are dropped after destroy.
 */
public class ClassifyLoader extends BaseApiRequest {
    /**
     * Package-private rather than private, so other classes in this package can reach them.
     */
    final ClassifyDataCallback callback;
    final ClassifyPageCallback pageCallback;
    boolean destroyed;
    /**
     * When true, each successful category answer also schedules a DelayedLoadTask on the UI thread
     * one second later.
     */
    private boolean multipleLevel;
    /**
     * Read only when a category failure arrives. The last load or reload call before that decides
     * it, even if an earlier request is the one that failed.
     */
    private boolean showError = true;
    private String zeroBuyIconUrl;
    private String zeroBuyJumpUrl;
    private final List<String> searchHints = new ArrayList<>();
    /**
     * Never reset. It is taken modulo the list size when read, so a shorter new hint list still
     * gives a valid index.
     */
    private int hintIndex;

    public ClassifyLoader(Context context, ClassifyDataCallback callback, ClassifyPageCallback pageCallback) {
        super(context);
        this.callback = callback;
        this.pageCallback = pageCallback;
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }

    public void setMultipleLevel(boolean multipleLevel) {
        this.multipleLevel = multipleLevel;
    }

    private void post(int funId, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) throws JSONException {
        String url = NetRequestHelper.buildUrl(funId, getServerName(), AppConfig.isDebug());
        // Common parameters go in first and the call's keys on top, so a call key with the same
        // name replaces the common value.
        JSONObject body = NetRequestHelper.createCommonParams(context);
        for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, params.get(key));
        }
        // Queued without waiting. The listeners run when the answer arrives, possibly after
        // destroy, which is why each one checks destroyed.
        requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(body, AppConfig.isDebug()), listener, errorListener));
    }

    /** The categories under categoryId (-1: the top ones); failures show the error view. */
    public void loadClassifyData(int categoryId) {
        showError = true;
        requestClassifyData(categoryId);
    }

    /** Loads the categories again; showError false keeps a failure quiet. */
    public void reloadClassifyData(int categoryId, boolean showError) {
        this.showError = showError;
        requestClassifyData(categoryId);
    }

    private void requestClassifyData(int categoryId) {
        try {
            post(30501, new JSONObject().put("categoryId", categoryId), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (destroyed) {
                        return;
                    }
                    // The org.json answer is parsed again as fastjson so that toJavaList can map
                    // the arrays to beans.
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(response.toString());
                    // A missing array becomes an empty list through toList, so
                    // onClassifyDataLoaded never gets a null list.
                    List<ClassifyBean> classifyList = toList(data.getJSONArray("classifyList"), ClassifyBean.class);
                    callback.onClassifyDataLoaded(classifyList, toList(data.getJSONArray("twoLevelClassifyList"), ClassifyBean.class),
                            toList(data.getJSONArray("twoLevelList"), HomeItemBean.class));
                    if (multipleLevel) {
                        ThreadHelper.runOnUiThreadDelayed(new DelayedLoadTask(ClassifyLoader.this), 1000L);
                    }
                }
            }, new LoadErrorListener(this));
        } catch (JSONException e) {
            // Building the parameters failed before anything was sent. This is handled like a
            // network failure, so it also obeys showError.
            onLoadError();
        }
    }

    private static <T> ArrayList<T> toList(JSONArray array, Class<T> type) {
        // A null array gives an empty list. Otherwise the elements are converted into a fresh
        // ArrayList.
        return array == null ? new ArrayList<T>() : new ArrayList<>(array.toJavaList(type));
    }

    final void onLoadError() {
        if (showError) {
            callback.onDataRefresh();
        }
    }

    /** One page of a category's products in a sort, with the category's sort tabs. */
    public void requestClassifyInfos(int classifyId, int sortId, int pageNum, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws JSONException {
        // Unlike the other requests, a JSONException here reaches the caller, and both answers and
        // failures go to the caller's listeners. With PAGE_SIZE 4, a page of 3 items marks the
        // end.
        post(30502, new JSONObject().put("classifyId", classifyId).put("sortId", sortId).put("pageNum", pageNum)
                .put("pageSize", ClassifyConstants.PAGE_SIZE), listener, errorListener);
    }

    /** The zero-buy icon and page; the icon is for signed-out users. */
    public void requestZeroBuyConfig() {
        try {
            post(30503, new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optString returns "" for a missing key, so the isEmpty check below treats a
                    // missing icon and an empty one alike.
                    zeroBuyIconUrl = response.optString("iconUrl");
                    zeroBuyJumpUrl = response.optString("jumpUrl");
                    AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                    // The URLs are stored even after destroy. The page is told only when an icon
                    // exists and the user is signed out.
                    if (!destroyed && !TextUtils.isEmpty(zeroBuyIconUrl) && !accountService.isLogin(context)) {
                        pageCallback.onUserStateChanged();
                    }
                }
            }, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getZeroBuyIconUrl() {
        return zeroBuyIconUrl;
    }

    public String getZeroBuyJumpUrl() {
        return zeroBuyJumpUrl;
    }

    /** The hot keywords that the search bar shows in turn. */
    public void requestSearchHint() {
        try {
            post(30504, new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The list is replaced even after destroy. hintIndex is kept, so the rotation
                    // continues modulo the new size.
                    searchHints.clear();
                    searchHints.addAll(toList(JSON.parseObject(response.toString()).getJSONArray("hints"), String.class));
                    if (!destroyed) {
                        callback.setSearchHint(getSearchHint());
                    }
                }
            }, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSearchHint() {
        // Example: with 3 hints and hintIndex 4, the bar shows hints[1]. An empty list gives "".
        return searchHints.isEmpty() ? "" : searchHints.get(hintIndex % searchHints.size());
    }

    /** The hint was taken to search: the bar shows the next one. */
    public void recordSearchHint(String hint) {
        // For a known hint at index 2, the next shown is index 3, which wraps to 0 on read if the
        // list has 3 entries. An unknown hint gives indexOf -1, so the index becomes 0 and the bar
        // starts over at the first hint.
        hintIndex = searchHints.indexOf(hint) + 1;
    }

    /** Loads the page's cover layers, then lets the page try to show one. */
    public void requestCoverLayer(final int tabValue) {
        LayerManager.getInstance(context).loadLayers(tabValue, new LayerManager.LayerCallback() {
            @Override
            public void onLayerLoaded(List<LayerModuleBean> layerModules) {
                for (LayerModuleBean module : layerModules) {
                    // Only modules of type 16 are saved for this tab value. The rest are dropped.
                    if (module.getType() == 16) {
                        LayerManager.getInstance(context).saveModule(tabValue, module);
                    }
                }
                if (!destroyed) {
                    // Called on success and on failure alike, so the page gets its signal either
                    // way unless the loader was destroyed.
                    pageCallback.hideCoverLayer();
                }
            }

            @Override
            public void onLayerFailed() {
                if (!destroyed) {
                    pageCallback.hideCoverLayer();
                }
            }
        });
    }

    public void destroy() {
        // Doesn't cancel queued requests. Their answers still arrive and are dropped or only
        // stored.
        destroyed = true;
    }
}
