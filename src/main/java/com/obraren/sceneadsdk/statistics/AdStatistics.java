/*
 * Lazily created singleton over the application context. Click, page show and page duration calls
 * become analytics events, and sensors builds their properties from key/value pairs. Show and
 * click counts per ad placement are only forwarded to AdStatisticController. track and trackClick
 * send the same click event.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.wheel.controller.AdStatisticController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计：页面与点击埋点走神策，广告展示与点击次数上传服务器
 */
public class AdStatistics {

    private static final String TAG = "AdStatistics";
    private static AdStatistics instance;
    /**
     * Application context only, since the singleton outlives any page that first asks for it.
     */
    private Context context;

    private AdStatistics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatistics.class) {
                if (instance == null) {
                    instance = new AdStatistics(context);
                }
            }
        }
        return instance;
    }

    public void trackClick(String pageTitle, String module, String content) {
        track(pageTitle, module, content);
    }

    public void track(String pageTitle, String module, String content) {
        sensors("sceneadsdk_click", "page_title", pageTitle, "ck_module", module, "contentid", content);
    }

    public void trackPageShow(String pageTitle) {
        sensors("sceneadsdk_page_show", "page_title", pageTitle);
    }

    public void trackPageDuration(String pageTitle, long duration) {
        sensors("sceneadsdk_page_duration", "page_title", pageTitle, "duration", duration);
    }

    /**
     * 广告展示次数
     */
    public void recordShow(int adPlacement, String adSource) {
        AdStatisticController.getInstance(context).reportAdPlacement(adPlacement, adSource);
    }

    /**
     * 广告点击次数
     */
    public void recordClick(int adPlacement, String adSource) {
        AdStatisticController.getInstance(context).reportAdPlacementWithOperation(adPlacement, adSource);
    }

    private void sensors(String event, Object... keyValues) {
        try {
            JSONObject properties = new JSONObject();
            // Reads arguments in pairs: sensors("e", "a", 1, "b") puts a=1 and drops the unpaired
            // "b", because i + 1 < 3 fails at i = 2. Keys must be Strings or the cast throws.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put((String) keyValues[i], keyValues[i + 1]);
            }
            SensorsDataAPI.sharedInstance(context).track(event, properties);
        } catch (JSONException e) {
            LogUtil.loge(TAG, e);
        }
    }
}
