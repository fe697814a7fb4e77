package com.obraren.vipgift.main.legendary;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports one flow item at a given position to the analytics SDK. The event carries the fragment's
 * tab id and title, its path id and the current scroll depth.
 */
class TrackCouponShowTask implements Runnable {

    final LegendaryCouponFragment fragment;
    final int position;

    TrackCouponShowTask(LegendaryCouponFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.TAB_ID, fragment.tabValue);
            jsonObject.put(TrackKeys.TAB_NAME, fragment.title);
            // The source tab id and name are added only when the title is "今日推荐".
            if (TextUtils.equals(fragment.title,"今日推荐")){
                jsonObject.put(TrackKeys.SOURCE_TAB_ID, fragment.sourcePageTabId);
                jsonObject.put(TrackKeys.SOURCE_TAB_NAME, fragment.sourcePageTabName);
            }
            jsonObject.put(TrackKeys.PATH_ID, fragment.pathId);
            // scaleFactor is sent as text with one decimal; for example, 2.46f becomes "2.5".
            jsonObject.put(TrackKeys.SCROLL_DEPTH, String.format("%.1f", fragment.scaleFactor));
            jsonObject.put(TrackKeys.REMARK, "");
            jsonObject.put(TrackKeys.POSITION, position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the later puts are skipped, but the event is still sent with whatever
        // was added.
        SensorsDataAPI.sharedInstance().track(TrackEvents.FLOW_ITEM_EVENT, jsonObject);
    }
}
