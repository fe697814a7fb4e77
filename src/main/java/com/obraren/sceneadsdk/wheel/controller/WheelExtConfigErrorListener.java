/*
 * Failure callback for loadExtConfig. Any Volley error is reduced to WheelEvent code 8 on the
 * default EventBus, with no error detail attached.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;

class WheelExtConfigErrorListener implements Response.ErrorListener {
    final WheelController controller;

    WheelExtConfigErrorListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new WheelEvent(8));
    }
}
