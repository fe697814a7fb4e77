package com.obraren.vipgift.main.mall;

import android.view.View;

import com.android.volley.Response;
import com.obraren.vipgift.base.utils.ToastUtils;

import org.json.JSONObject;

/** The server's answer to using a red packet: a refusal is shown as a toast. */
class UseRedPacketResponseListener implements Response.Listener<JSONObject> {
    final UseRedPacketUseListener parent;
    final View view;

    UseRedPacketResponseListener(UseRedPacketUseListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optInt("status") != 1) {
            ToastUtils.showToast(view.getContext(), "使用红包失败 " + response.optString("msg"));
        }
    }
}
