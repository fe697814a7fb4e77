/*
 * When the point-task request fails with a Volley error, prints the stack trace and asks the
 * activity behind GetPointTaskClickListener to fetch task data with 0.
 */
package com.obraren.vipgift.main.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PointTaskErrorListener implements Response.ErrorListener {

    final GetPointTaskClickListener pointTaskParent;

    PointTaskErrorListener(GetPointTaskClickListener pointTaskParent) {
        this.pointTaskParent = pointTaskParent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        pointTaskParent.activity.fetchTaskData(0);
    }
}
