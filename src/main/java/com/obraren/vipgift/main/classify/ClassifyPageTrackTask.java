/*
 * Sends a CLASSIFY_PAGE_BROWSE event to Sensors Analytics with the fragment's ids, its title, the
 * scrolled screen count and the position given at construction.
 */
package com.obraren.vipgift.main.classify;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyPageTrackTask implements Runnable {
    final ClassifyPageFragment fragment;
    final int position;

    ClassifyPageTrackTask(ClassifyPageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // Nothing is tracked when the page title is null or empty.
        if (TextUtils.isEmpty(fragment.pageTitle)) {
            return;
        }

        JSONObject extra = new JSONObject();
        try {
            // The tab id, not the category id, goes under CLASSIFY_ID here.
            extra.put(TrackKeys.CLASSIFY_ID, fragment.tabId);
            extra.put(TrackKeys.CLASSIFY_NAME, fragment.pageTitle);
            extra.put(TrackKeys.CATEGORY_ID, fragment.categoryId);
            extra.put(TrackKeys.CATEGORY_LEAF_ID, fragment.categoryLeafId);

            extra.put(TrackKeys.PAGE_ID, "T1999");
            // Rounded to one decimal in the default locale, so 2.46 becomes "2.5".
            extra.put(TrackKeys.FLOW_NUM, String.format("%.1f", fragment.flowNum));
            extra.put(TrackKeys.DESCRIPTION, "我是分类这边的" + fragment.pageTitle);

            extra.put(TrackKeys.POSITION, position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(TrackEvents.CLASSIFY_PAGE_BROWSE, extra);
    }
}
