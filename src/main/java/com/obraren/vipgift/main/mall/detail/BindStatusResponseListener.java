/*
 * Reads the bind status from a JSON response and stores it in UserManager: a msg of "1" marks the
 * user as bound, and any other value as unbound.
 */
package com.obraren.vipgift.main.mall.detail;

import com.obraren.vipgift.business.utils.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

class BindStatusResponseListener implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;

    BindStatusResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleMsg((JSONObject) response);
    }

    public void handleMsg(JSONObject response) {
        try {
            // getString throws when msg is missing. In that case the stored bind status stays as
            // it was, and the exception is only printed.
            String msg = response.getString("msg");
            UserManager.getInstance().setBindStatus(msg.equals("1"));
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
