/*
 * Success callback for loadWheelData. It parses the reply with fastjson into a WheelDataBean and
 * posts it inside WheelEvent code 3 on the default EventBus, so subscribers receive the wheel
 * contents.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.data.WheelDataBean;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WheelDataResponseListener implements Response.Listener<JSONObject> {
    final WheelController controller;

    WheelDataResponseListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleWheelDataResponse(response);
    }

    public void handleWheelDataResponse(JSONObject response) {
        WheelDataBean wheelType = JSON.parseObject(response.toString(), WheelDataBean.class);
        EventBus.getDefault().post(new WheelEvent(3, wheelType));
    }
}
