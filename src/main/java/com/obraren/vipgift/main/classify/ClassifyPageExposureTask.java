/*
 * Builds a property object for a classify page view from the user id, the channel and the
 * fragment's category, title and tab fields, then sends it to Sensors Analytics as
 * CLASSIFY_PAGE_VIEW.
 */
package com.obraren.vipgift.main.classify;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyPageExposureTask implements Runnable {
    final ClassifyPageFragment fragment;

    ClassifyPageExposureTask(ClassifyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        JSONObject extra = new JSONObject();
        try {
            extra.put(TrackKeys.USER_ID, AppInfoProvider.getInstance().getUserId());
            extra.put(TrackKeys.CHANNEL, AppInfoProvider.getInstance().getChannel());

            extra.put(TrackKeys.CLASSIFY_ID, fragment.categoryId);
            extra.put(TrackKeys.CLASSIFY_NAME, fragment.pageTitle);
            // True only when the access token is non-null and non-empty.
            extra.put(TrackKeys.HAS_TOKEN, !TextUtils.isEmpty(NetRequestHelper.getAccessToken()));
            extra.put(TrackKeys.IS_FROM_CLASSIFY, true);
            extra.put(TrackKeys.SOURCE_TYPE, "类目");
            extra.put(TrackKeys.TAB_ID, fragment.tabId);
            // Joins leaf id and title with a plus, so leaf 12 with title Shoes gives "12+Shoes".
            extra.put(TrackKeys.CATEGORY_PATH, fragment.categoryLeafId + "+" + fragment.pageTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(TrackEvents.CLASSIFY_PAGE_VIEW, extra);
    }
}
