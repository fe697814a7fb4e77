/*
 * Failure callback for doubleReward. It first passes the error and the controller's application
 * context to NetErrorHandler, then posts WheelEvent code 11 on the default EventBus.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.net.NetErrorHandler;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;

class WheelDoubleErrorListener implements Response.ErrorListener {
    final WheelController controller;

    WheelDoubleErrorListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetErrorHandler.handle(controller.context, error);
        EventBus.getDefault().post(new WheelEvent(11));
    }
}
