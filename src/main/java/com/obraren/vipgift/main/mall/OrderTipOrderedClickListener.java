package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTipOrderedClickListener extends DelayClickListener {
    final OrderTipActivity activity;

    OrderTipOrderedClickListener(OrderTipActivity orderTipActivity) {
        this.activity = orderTipActivity;
    }

    @Override
    public void onDelayClick(View v) {
        try {
            JSONObject data = new JSONObject();
            data.put(TrackKeys.POPUP_TITLE, this.activity.orderTitle);
            data.put(TrackKeys.POPUP_SOURCE, this.activity.productTypeName);
            data.put(TrackKeys.CLICK_NAME, "我已下单");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Navigation uses the clicked view's context and runs before finish, so the order page is
        // opened while the popup is still alive.
        UrlRouter.navigate(AppConfig.getOrderPageUrl(), v.getContext());
        this.activity.finish();
    }
}
