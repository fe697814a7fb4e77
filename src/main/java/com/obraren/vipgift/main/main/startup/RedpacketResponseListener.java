/*
 * Volley success listener for the order red packet request sent by MainPresenter.loadRedpacket. It
 * parses the response with fastjson and posts MallEvent code 3 with the count as an EventBus
 * event.
 */
package com.obraren.vipgift.main.main.startup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.main.mall.bean.OrderRedpacketBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class RedpacketResponseListener implements Response.Listener {
    final MainPresenter owner;

    RedpacketResponseListener(MainPresenter mainpresenter) {
        super();
        owner = mainpresenter;
    }

    @Override
    public void onResponse(Object obj) {
        handleRedpacket((JSONObject) obj);
    }


    public void handleRedpacket(JSONObject response) {
        // Nothing is posted once the presenter has cleared its context in onDestroy.
        if (owner.context != null) {
            OrderRedpacketBean mBean = JSON.parseObject(response.toString(), OrderRedpacketBean.class);
            // A null bean or a count of zero or below is posted as 0. For example, a total of 5
            // posts 5 and a total of -1 posts 0.
            if (mBean != null && mBean.getTotalNum() > 0) {
                EventBus.getDefault().post(new MallEvent(3, mBean.getTotalNum()));
            } else {
                EventBus.getDefault().post(new MallEvent(3, 0));
            }
        }
    }
}
