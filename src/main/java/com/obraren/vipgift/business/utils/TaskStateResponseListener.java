/*
 * Volley success callback that passes the reply, together with the task id fixed at construction,
 * to manager.handleTaskStateJsonResponse; it does no parsing itself.
 */
package com.obraren.vipgift.business.utils;

import com.android.volley.Response;

import org.json.JSONObject;

class TaskStateResponseListener implements Response.Listener<JSONObject> {

    final ShopPageStateManager manager;
    final int taskId;

    TaskStateResponseListener(ShopPageStateManager manager, int taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public void onResponse(JSONObject response) {
        manager.handleTaskStateJsonResponse(response, taskId);
    }
}
