/*
 * Volley success callback for CommonMallJumpActivity that ignores the response body; it keeps the
 * activity reference but never reads it.
 */
package com.obraren.vipgift.main.mall;

import com.android.volley.Response;

import org.json.JSONObject;

class CommonMallJumpResponseListener implements Response.Listener<JSONObject> {

    final CommonMallJumpActivity activity;

    CommonMallJumpResponseListener(CommonMallJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        //不处理
    }
}
