/*
 * Success callback for doubleReward. The reply body is not read, and only WheelEvent code 12 is
 * posted on the default EventBus to report that the double reward call succeeded.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WheelDoubleResponseListener implements Response.Listener<JSONObject> {
    final WheelController controller;

    WheelDoubleResponseListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleDoubleResponse(response);
    }

    public void handleDoubleResponse(JSONObject response) {
        EventBus.getDefault().post(new WheelEvent(12));
    }
}
