/*
 * Failure callback for the user property upload. Any Volley error becomes an UploadShenceEvent
 * with code 3 on the default EventBus, and the error object is not forwarded.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.wheel.event.UploadShenceEvent;

import org.greenrobot.eventbus.EventBus;

class UploadShenceErrorListener implements Response.ErrorListener {
    final UploadShenceController controller;

    UploadShenceErrorListener(UploadShenceController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UploadShenceEvent(3));
    }
}
