/*
 * Handles a completed upload of saved order ids. It first starts a zero-buy qualification check
 * through the routed mall service. It then treats any reply with a status as success, clearing the
 * saved ids and posting LoginEvent(17). A reply without a status posts LoginEvent(18) and keeps
 * the ids.
 */
package com.obraren.vipgift.main.mall.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class OrderIdsUploadListener implements Response.Listener<JSONObject> {

    final MallServiceImpl service;

    OrderIdsUploadListener(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {

        IMallService iMallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService")
                .navigation();
        iMallService.judgeZeroBuyNewUserQualifications();

        // -1 marks a missing or non-numeric status; any other value counts as success, 0 included,
        // while a literal -1 counts as failure.
        int status=response.optInt("status",-1);
        if (status!=-1){
            PreferenceHelper helper = PreferenceHelper.getInstance(service.context);
            helper.putString("TAOBAO_ORDERIDS_UNLOGIN","");
            helper.commit();
            EventBus.getDefault().post(new LoginEvent(17));
        }else{
            EventBus.getDefault().post(new LoginEvent(18));
        }
    }

}
