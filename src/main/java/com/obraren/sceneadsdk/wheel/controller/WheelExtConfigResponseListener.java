/*
 * Success callback for loadExtConfig. It parses the JSON reply with fastjson into a WheelGetReward
 * and posts it inside WheelEvent code 9 on the default EventBus for subscribers waiting on the
 * extra config.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.data.WheelGetReward;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WheelExtConfigResponseListener implements Response.Listener<JSONObject> {
    final WheelController controller;

    WheelExtConfigResponseListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleExtConfigResponse(response);
    }

    public void handleExtConfigResponse(JSONObject response) {
        WheelGetReward rewardStatus = JSON.parseObject(response.toString(), WheelGetReward.class);
        EventBus.getDefault().post(new WheelEvent(9, rewardStatus));
    }
}
