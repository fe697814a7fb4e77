/*
 * Turns the point-task response into a fetchTaskData call on the activity behind
 * GetPointTaskClickListener.
 */
package com.obraren.vipgift.main.mall;

import com.android.volley.Response;

import org.json.JSONObject;

class PointTaskResponseListener implements Response.Listener<JSONObject> {

    final GetPointTaskClickListener pointTaskParent;

    PointTaskResponseListener(GetPointTaskClickListener pointTaskParent) {
        this.pointTaskParent = pointTaskParent;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            // An opStatus of 1 passes 1. Any other value passes 0, and so does a missing one,
            // since optInt then gives 0. A null response triggers no fetch at all.
            if (response.optInt("opStatus") == 1) {
                pointTaskParent.activity.fetchTaskData(1);
            } else {
                pointTaskParent.activity.fetchTaskData(0);
            }
        }
    }
}
