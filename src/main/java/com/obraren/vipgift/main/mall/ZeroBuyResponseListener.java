/*
 * On a successful response, ignores the body and refreshes order state. It checks order red
 * packets through MallNavigator using the application context. It then asks the MallService
 * provider to judge new-user qualifications, posts MallEvent 2, and asks the provider to fetch the
 * order count. Each provider call looks up /mall/provider/MallService again through ARouter.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.mall.IMallService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class ZeroBuyResponseListener implements Response.Listener<JSONObject> {

    final TaobaoOrdersTradeCallback parentTask;

    ZeroBuyResponseListener(TaobaoOrdersTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onResponse(JSONObject response) {
        MallNavigator.checkOrderRedpacket(parentTask.activity.getApplicationContext(), true);

        ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).judgeZeroBuyNewUserQualifications();
        EventBus.getDefault().post(new MallEvent(2));
        ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).getOrderCountFromNet();
    }
}
