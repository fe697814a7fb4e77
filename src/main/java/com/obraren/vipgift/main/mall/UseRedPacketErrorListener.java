package com.obraren.vipgift.main.mall;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.utils.ToastUtils;

/** Using a red packet failed on the way: shown as a toast, as a failure to send is. */
class UseRedPacketErrorListener implements Response.ErrorListener {
    final UseRedPacketUseListener parent;
    final View view;

    UseRedPacketErrorListener(UseRedPacketUseListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(view.getContext(), "使用红包失败 " + error.getMessage());
    }
}
