package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.obraren.vipgift.business.mall.IMallService;

import org.json.JSONObject;

/** An order paid from the cart page reached the server: the order count is fetched again. */
class CartShowSuccessListener implements Response.Listener<JSONObject> {
    final TaobaoCartTradeCallback parentTask;

    CartShowSuccessListener(TaobaoCartTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onResponse(JSONObject response) {
        ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).getOrderCountFromNet();
    }
}
