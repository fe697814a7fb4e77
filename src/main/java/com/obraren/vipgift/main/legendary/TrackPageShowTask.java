package com.obraren.vipgift.main.legendary;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a page-show event for the fragment to the analytics SDK. It is built from the current and
 * previous page names, the login state and the fragment's tab data.
 */
class TrackPageShowTask implements Runnable {

    final LegendaryCouponFragment fragment;

    TrackPageShowTask(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.CURRENT_PAGE, AppInfoProvider.getInstance().getCurrentPage());
            jsonObject.put(TrackKeys.PREVIOUS_PAGE, AppInfoProvider.getInstance().getPreviousPage());
            // The "今日推荐" tab is reported under its source tab. TAB_ID and TAB_NAME hold the
            // source's values and the fragment's own tab goes in SECOND_TAB_ID. The second name is
            // the source name plus "+今日推荐", and the page type is "首页瀑布流".
            if (TextUtils.equals(fragment.title,"今日推荐")){
                jsonObject.put(TrackKeys.TAB_ID, fragment.sourcePageTabId);
                jsonObject.put(TrackKeys.TAB_NAME, fragment.sourcePageTabName);
                jsonObject.put(TrackKeys.SECOND_TAB_ID,fragment.tabValue);
                jsonObject.put(TrackKeys.SECOND_TAB_NAME,fragment.sourcePageTabName + "+今日推荐");
                jsonObject.put(TrackKeys.PAGE_TYPE,"首页瀑布流");

            }else{
                // Any other title is reported as a topic page ("专题") under its own tab id and
                // title, the same fields LegendarySecondActivity sends.
                jsonObject.put(TrackKeys.TAB_ID, fragment.tabValue);
                jsonObject.put(TrackKeys.PAGE_TYPE,"专题");
                jsonObject.put(TrackKeys.TAB_NAME, fragment.title);
            }
            // Logged in means a non-empty access token. Network is always reported as present.
            jsonObject.put(TrackKeys.IS_LOGIN, !TextUtils.isEmpty(NetRequestHelper.getAccessToken()));
            jsonObject.put(TrackKeys.HAS_NETWORK, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_SHOW, jsonObject);
    }

}
