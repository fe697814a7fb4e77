/*
 * Error callback for the ad config fetch started by AdController.loadAdConfig. Any Volley failure
 * becomes an AdConfigEvent with code 2 on the default EventBus, and the error itself is dropped.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.wheel.event.AdConfigEvent;

import org.greenrobot.eventbus.EventBus;

class AdConfigErrorListener implements Response.ErrorListener {
    final AdController controller;

    AdConfigErrorListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new AdConfigEvent(2));
    }
}
