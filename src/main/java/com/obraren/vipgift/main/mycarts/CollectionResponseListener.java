/*
 * Reads the collection state from a Volley JSON response and broadcasts it. The isCollection flag
 * in the data object posts a CollectionEvent with code 1 when true and 2 when false, tagged with
 * the activity's current sourceId. A CollectionStateRunnable then carries the same flag to the UI
 * thread.
 */
package com.obraren.vipgift.main.mycarts;

import com.android.volley.Response;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.main.event.CollectionEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class CollectionResponseListener implements Response.Listener<JSONObject> {
    final MyCartsActivity activity;

    CollectionResponseListener(MyCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // 返回数据
        handleResponse(response);
    }

    /**
     * 处理返回数据
     *
     * @param response
     */
    public void handleResponse(JSONObject response) {
        if (response != null) {
            // A null response or a missing data object ends handling with no event and no UI
            // change; a missing isCollection reads as false.
            JSONObject jsonObject = response.optJSONObject("data");
            if (jsonObject != null) {
                final boolean isCollec = jsonObject.optBoolean("isCollection");
                if (isCollec) {
                    EventBus.getDefault().post(new CollectionEvent(1, activity.sourceId));
                } else {
                    EventBus.getDefault().post(new CollectionEvent(2, activity.sourceId));
                }
                ThreadHelper.runOnUiThread(new CollectionStateRunnable(this, isCollec));
            }
        }
    }
}
