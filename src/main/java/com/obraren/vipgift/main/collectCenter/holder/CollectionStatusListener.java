/*
 * Handles a collection-status reply for a product row. When data.isCollection is false, or absent
 * because optBoolean then yields false, it posts a CollectionEvent with code 2 and the holder's
 * current product on the default EventBus.
 */
package com.obraren.vipgift.main.collectCenter.holder;

import com.android.volley.Response;
import com.obraren.vipgift.main.event.CollectionEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class CollectionStatusListener implements Response.Listener<JSONObject> {

    final CollectProductHolder holder;

    CollectionStatusListener(CollectProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // A null response or a missing data object posts nothing.
        if (response != null) {
            JSONObject jsonObject = response.optJSONObject("data");
            if (jsonObject != null) {
                if (!jsonObject.optBoolean("isCollection")) {
                    EventBus.getDefault().post(new CollectionEvent(2, holder.product));
                }
            }
        }
    }
}
