/*
 * Success callback for AdController.loadAdConfig. It converts the JSON reply into a
 * PositionConfigBean with fastjson, stamps it with the request id captured when the call was made,
 * and posts it inside an AdConfigEvent with code 3 on the default EventBus.
 */
package com.obraren.sceneadsdk.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;
import com.obraren.sceneadsdk.wheel.event.AdConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class AdConfigResponseListener implements Response.Listener<JSONObject> {
    final AdController controller;
    /**
     * Id passed by the caller of loadAdConfig and copied into the parsed bean, which lets
     * subscribers tell which call a reply answers.
     */
    final long requestId;

    AdConfigResponseListener(AdController controller, long requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleConfigResponse(response);
    }

    public void handleConfigResponse(JSONObject response) {
        PositionConfigBean positionConfigBean = JSON.parseObject(response.toString(), PositionConfigBean.class);
        // 设置请求ID
        positionConfigBean.setRequestId(requestId);

        EventBus.getDefault().post(new AdConfigEvent(3, positionConfigBean));
    }
}
