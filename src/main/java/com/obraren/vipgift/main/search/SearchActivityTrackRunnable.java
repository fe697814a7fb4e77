/*
 * When run, builds a page-view event for the search result page and sends it through the Sensors
 * Data SDK. The event carries user and device id, a fixed page title and entrance string, login
 * state and a validity flag.
 */
package com.obraren.vipgift.main.search;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

class SearchActivityTrackRunnable implements Runnable {
    final SearchActivity activity;

    SearchActivityTrackRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(TrackKeys.USER_ID, AppInfoProvider.getInstance().getUserId());
            properties.put(TrackKeys.DEVICE_ID, AppInfoProvider.getInstance().getDeviceId());
            properties.put(TrackKeys.PAGE_TITLE, "搜索结果页");
            properties.put(TrackKeys.ENTRANCE, "搜索");
            // Login state is derived from the access token: a null or empty token counts as logged
            // out.
            properties.put(TrackKeys.IS_LOGIN, !TextUtils.isEmpty(NetRequestHelper.getAccessToken()));
            properties.put(TrackKeys.IS_VALID, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException is only printed, so the event is still tracked with the properties added
        // before the failing put.
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_VIEW, properties);
    }
}
