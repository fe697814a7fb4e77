/*
 * Handles the continue-browsing button of OrderTipActivity through DelayClickListener's
 * onDelayClick. It sends a popup click event built from the activity's title and source fields,
 * then finishes the activity without navigating anywhere. A JSONException only skips the event.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTipContinueClickListener extends DelayClickListener {
    final OrderTipActivity activity;

    OrderTipContinueClickListener(OrderTipActivity orderTipActivity) {
        this.activity = orderTipActivity;
    }

    @Override
    public void onDelayClick(View v) {
        try {
            JSONObject data = new JSONObject();
            data.put(TrackKeys.POPUP_TITLE, this.activity.orderTitle);
            data.put(TrackKeys.POPUP_SOURCE, this.activity.productTypeName);
            // This click label is the only detail that separates this event from the close
            // button's event.
            data.put(TrackKeys.CLICK_NAME, "继续逛逛");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }
}
