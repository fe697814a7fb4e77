/*
 * Failure callback for drawLottery. Any Volley error becomes WheelEvent code 5 on the default
 * EventBus, and the error object is dropped.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;

class WheelLotteryErrorListener implements Response.ErrorListener {
    final WheelController controller;

    WheelLotteryErrorListener(WheelController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new WheelEvent(5));
    }
}
