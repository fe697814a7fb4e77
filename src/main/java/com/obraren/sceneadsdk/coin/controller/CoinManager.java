/*
 * Process-wide singleton built on BaseNetController. refreshCoin posts a start CoinEvent (1) at
 * once, then requests the user info. It then posts either a success event (2) carrying the parsed
 * UserInfoBean or a failure event (3). Subscribers listen on the default EventBus.
 */
package com.obraren.sceneadsdk.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.coin.data.UserInfoBean;
import com.obraren.sceneadsdk.coin.event.CoinEvent;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 金币管理：从服务器刷新用户的金币与余额，结果以 CoinEvent 发出
 */
public class CoinManager extends BaseNetController {

    private static CoinManager instance;

    private CoinManager(Context context) {
        super(context);
    }

    /**
     * Double-checked creation: only the first caller's context is used, reduced to its application
     * context by the base class.
     */
    public static CoinManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }

    public void refreshCoin() {
        EventBus.getDefault().post(new CoinEvent(1));
        // Method 0 is Volley's GET.
        requestBuilder().url(getUrl("/api/user/info")).json(new JSONObject())
                .success(response -> EventBus.getDefault().post(
                        new CoinEvent(2, JSON.parseObject(response.toString(), UserInfoBean.class))))
                .fail(error -> EventBus.getDefault().post(new CoinEvent(3)))
                .method(0).build().request();
    }
}
