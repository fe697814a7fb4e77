/*
 * When the upload of saved order ids fails at the network level, posts LoginEvent(18). The same
 * event is used for a synchronous failure and for a reply without a status, and the saved ids stay
 * in preferences.
 */
package com.obraren.vipgift.main.mall.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.account.LoginEvent;

import org.greenrobot.eventbus.EventBus;

class OrderIdsErrorListener implements Response.ErrorListener {

    final MallServiceImpl service;

    OrderIdsErrorListener(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new LoginEvent(18));
    }
}
