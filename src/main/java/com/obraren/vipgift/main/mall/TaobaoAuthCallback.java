package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.business.mall.AuthorizationCallBack;

/** The one-tap authorise page closes once Taobao authorisation has answered. */
class TaobaoAuthCallback implements AuthorizationCallBack {
    final TaobaoAuthoActivity activity;

    TaobaoAuthCallback(TaobaoAuthoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(boolean success) {
        if (success) {
            activity.finish();
        }
    }
}
