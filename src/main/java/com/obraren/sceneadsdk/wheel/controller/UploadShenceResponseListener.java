/*
 * Success callback for the user property upload. It ignores the reply body and posts only
 * UploadShenceEvent code 2 on the default EventBus to signal completion.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.event.UploadShenceEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class UploadShenceResponseListener implements Response.Listener<JSONObject> {
    final UploadShenceController controller;

    UploadShenceResponseListener(UploadShenceController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleUploadResponse(response);
    }

    public void handleUploadResponse(JSONObject response) {
        EventBus.getDefault().post(new UploadShenceEvent(2));
    }
}
