/*
 * Success callback for statistics uploads. The response body is ignored and only AdStatisticEvent
 * code 2 is posted on the default EventBus, so subscribers learn that the upload went through but
 * nothing about its content.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.event.AdStatisticEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class AdStatisticResponseListener implements Response.Listener<JSONObject> {
    final AdStatisticController controller;

    AdStatisticResponseListener(AdStatisticController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStatisticResponse(response);
    }

    public void handleStatisticResponse(JSONObject response) {
        EventBus.getDefault().post(new AdStatisticEvent(2));
    }
}
