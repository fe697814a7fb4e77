package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.obraren.vipgift.business.mall.IMallService;

import org.json.JSONObject;

/** A paid product order reached the server: the order count is fetched again. */
class JumpTaobaoSuccessListener implements Response.Listener<JSONObject> {
    final ProductTradeCallback parentTask;

    JumpTaobaoSuccessListener(ProductTradeCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onResponse(JSONObject response) {
        ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).getOrderCountFromNet();
    }
}
