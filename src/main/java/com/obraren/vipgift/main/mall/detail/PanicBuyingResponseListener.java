/*
 * Checks a panic-buying response and, when its status is 1, posts a PanicBuyingEvent built with 9
 * on the default EventBus for its subscribers.
 */
package com.obraren.vipgift.main.mall.detail;

import android.util.Log;

import com.obraren.vipgift.main.buying.event.PanicBuyingEvent;

import org.json.JSONObject;

class PanicBuyingResponseListener implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;

    PanicBuyingResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleStatus((JSONObject)response);
    }

    public void handleStatus(JSONObject jsonObject) {
        if (presenter.view != null) {
            Log.e("cpt", jsonObject.toString() + "");
            // A missing status reads as -1, so only an explicit 1 posts the event. Nothing runs at
            // all, not even the log line, when the presenter has no view.
            int status = jsonObject.optInt("status", -1);
            if (status == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PanicBuyingEvent(9));
            }
        }
    }
}
