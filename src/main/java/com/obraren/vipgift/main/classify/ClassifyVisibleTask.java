/*
 * Runnable that sends a PAGE_SHOW analytics event with the fragment's tabValue, title and a fixed
 * page type. The values are read when the task runs, not when it is created.
 */
package com.obraren.vipgift.main.classify;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records that the classify tab was shown, once it has stayed visible for a moment.
 */
class ClassifyVisibleTask implements Runnable {
    final ClassifyFragment fragment;

    ClassifyVisibleTask(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A new object is built on each run, so repeated runs never share properties.
        JSONObject extra = new JSONObject();
        try {
            extra.put(TrackKeys.TAB_ID, fragment.tabValue);
            extra.put(TrackKeys.TAB_NAME, fragment.title);
            extra.put(TrackKeys.PAGE_TYPE, "类目");
        } catch (JSONException e) {
            // A put failure is only logged, and the event is still sent with the properties added
            // up to that point.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_SHOW, extra);
    }
}
