package com.obraren.vipgift.business.layer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the layer modules of a page from the server and keeps them: the cover layers (module
 * type 16) with their show interval, and the floating icons (module type 17). Also keeps what
 * CommonCoverLayerDialog checks before showing: consumed layer types, running activities and the
 * items already shown today.
 */
public class LayerManager extends BaseApiRequest {
    public static final String KEY_INTERVAL_PREFIX = "COVERLAYER_INTERVAL_";
    /** Milliseconds between two cover layers of one page when the server gives no interval. */
    public static final int DEFAULT_INTERVAL = 30 * 60 * 1000;
    public static final String KEY_ZERO_BUY_PRODUCTS = "COVERLAYER_ZERO_BUY_PRODUCTS";
    private static final String KEY_LAYER_ITEMS = "COVERLAYER_ITEMS_";
    private static final String KEY_DEFAULT_ITEMS = "COVERLAYER_DEFAULT_ITEMS_";
    private static final String KEY_SHOWN = "COVERLAYER_SHOWN_";

    public interface LayerCallback {
        void onLayerLoaded(List<LayerModuleBean> layerModules);

        void onLayerFailed();
    }

    private static LayerManager instance;
    private final Set<Integer> consumedTypes = new HashSet<>();
    private final Set<Integer> runningActivities = new HashSet<>();

    public LayerManager(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized LayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new LayerManager(context);
        }
        return instance;
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }

    /** Asks the server for the layer modules of a page; the answer comes on the main thread. */
    public void loadLayers(int pageId, final LayerCallback callback) {
        try {
            String url = NetRequestHelper.buildUrl(30505, getServerName(), AppConfig.isDebug());
            org.json.JSONObject params = NetRequestHelper.createCommonParams(context);
            params.put("pageId", pageId);
            requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()),
                    new Response.Listener<org.json.JSONObject>() {
                        @Override
                        public void onResponse(org.json.JSONObject response) {
                            JSONObject answer = JSON.parseObject(response.toString());
                            if (answer.getJSONArray("activityIds") != null) {
                                runningActivities.addAll(answer.getJSONArray("activityIds").toJavaList(Integer.class));
                            }
                            List<LayerModuleBean> modules = answer.getJSONArray("modules") == null ? new ArrayList<LayerModuleBean>()
                                    : answer.getJSONArray("modules").toJavaList(LayerModuleBean.class);
                            callback.onLayerLoaded(modules);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onLayerFailed();
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLayerFailed();
        }
    }

    /** At the app's start: the app-wide cover layers (page 0's type 16 modules), kept for the pages that show them. */
    public void loadLayers() {
        loadLayers(0, new LayerCallback() {
            @Override
            public void onLayerLoaded(List<LayerModuleBean> layerModules) {
                for (LayerModuleBean module : layerModules) {
                    if (module.getType() == 16) {
                        saveModule(0, module);
                    }
                }
            }

            @Override
            public void onLayerFailed() {
            }
        });
    }

    /** Keeps the cover layers of a type 16 module for the page, with its interval. */
    public void saveModule(int pageId, LayerModuleBean module) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putString(KEY_LAYER_ITEMS + pageId, JSON.toJSONString(module.getItems()));
        if (module.getInterval() > 0) {
            helper.putInt(KEY_INTERVAL_PREFIX + pageId, module.getInterval());
        }
        helper.commit();
    }

    public List<LayerItemBean> getLayerItems(int pageId) {
        return parseItems(PreferenceHelper.getInstance(context).getString(KEY_LAYER_ITEMS + pageId, ""));
    }

    /** Keeps the floating icons (type 17 items, as JSON) of a page. */
    public void saveDefaultItems(int pageId, String itemsJson) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putString(KEY_DEFAULT_ITEMS + pageId, itemsJson);
        helper.commit();
    }

    public List<LayerItemBean> getDefaultItems(int pageId) {
        return parseItems(PreferenceHelper.getInstance(context).getString(KEY_DEFAULT_ITEMS + pageId, ""));
    }

    private static List<LayerItemBean> parseItems(String json) {
        List<LayerItemBean> items = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, LayerItemBean.class);
        return items == null ? new ArrayList<LayerItemBean>() : items;
    }

    public boolean isConsumed(int layerType) {
        return consumedTypes.contains(layerType);
    }

    public void consume(int layerType) {
        consumedTypes.add(layerType);
    }

    /** An item without an activity is always valid; one with an activity while the server lists it as running. */
    public boolean isActivityValid(Integer activityId) {
        return activityId == null || activityId <= 0 || runningActivities.contains(activityId);
    }

    /**
     * Whether the item may show on this page: each item shows once a day, unless the caller reloads
     * every time. A yes is recorded as today's show.
     */
    public boolean shouldShow(Integer id, int layerType, boolean isAlwaysReload) {
        if (isAlwaysReload) {
            return true;
        }
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        String key = KEY_SHOWN + DateUtils.getTodayDate() + "_" + layerType + "_" + id;
        if (helper.getBoolean(key, false)) {
            return false;
        }
        helper.putBoolean(key, true);
        helper.commit();
        return true;
    }
}
