/*
 * Failure callback for statistics uploads. Any Volley error is reduced to an AdStatisticEvent with
 * code 3 on the default EventBus, and no error detail is passed on.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.wheel.event.AdStatisticEvent;

import org.greenrobot.eventbus.EventBus;

class AdStatisticErrorListener implements Response.ErrorListener {
    final AdStatisticController controller;

    AdStatisticErrorListener(AdStatisticController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new AdStatisticEvent(3));
    }
}
