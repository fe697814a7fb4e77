/*
 * Stores the order count from the server reply in preferences under count_order_user and registers
 * it as an analytics super property, so later events carry it. A missing or non-numeric orderNum
 * reads as 0 through optInt, and that 0 is still stored and registered.
 */
package com.obraren.vipgift.main.mall.service;

import com.android.volley.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCountListener implements Response.Listener<JSONObject> {

    final MallServiceImpl service;

    OrderCountListener(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleOrderCount(response);
    }

    public void handleOrderCount(JSONObject response) {
        int count = response.optInt("orderNum");
        PreferenceHelper helper = PreferenceHelper.getInstance(service.context);
        helper.putInt("count_order_user", count);
        helper.commit();

        JSONObject obj = new JSONObject();
        try {
            obj.put("user_order_quantity_now", count);
            SensorsDataAPI.sharedInstance().registerSuperProperties(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
