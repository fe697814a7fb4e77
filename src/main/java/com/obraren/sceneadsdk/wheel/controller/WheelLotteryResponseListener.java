/*
 * Success callback for drawLottery. It parses the JSON reply with fastjson into a
 * WheelLotteyDarwBean and posts it inside WheelEvent code 6 on the default EventBus, carrying the
 * draw result to subscribers.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.data.WheelLotteyDarwBean;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WheelLotteryResponseListener implements Response.Listener<JSONObject> {
    final WheelController controller;

    WheelLotteryResponseListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLotteryResponse(response);
    }

    public void handleLotteryResponse(JSONObject response) {
        WheelLotteyDarwBean drawLotteryBean = JSON.parseObject(response.toString(), WheelLotteyDarwBean.class);
        EventBus.getDefault().post(new WheelEvent(6, drawLotteryBean));
    }
}
