/*
 * Sends the withdrawal request and reports its progress on the default EventBus. requestWithdraw
 * posts type 1 before sending. It then posts type 2 with the parsed WithdrawBean on success, or
 * type 3 after NetErrorHandler has handled the error.
 */
package com.obraren.sceneadsdk.withdraw.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.net.BaseNetController;
import com.obraren.sceneadsdk.net.NetErrorHandler;
import com.obraren.sceneadsdk.withdraw.data.WithdrawBean;
import com.obraren.sceneadsdk.withdraw.event.WithdrawEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现：把金币换成现金，结果以 WithdrawEvent 发出
 */
public class WithdrawManager extends BaseNetController {

    private static WithdrawManager instance;

    private WithdrawManager(Context context) {
        super(context);
    }

    /**
     * Creates the instance lazily with double-checked locking; only the first caller's context is
     * kept, and later arguments are ignored.
     */
    public static WithdrawManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WithdrawManager.class) {
                if (instance == null) {
                    instance = new WithdrawManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }

    public void requestWithdraw() {
        EventBus.getDefault().post(new WithdrawEvent(1));
        // The body is an empty JSON object; the success response is turned back into text and
        // parsed by fastjson.
        requestBuilder().url(getUrl("/api/withdraw")).json(new JSONObject())
                .success(response -> EventBus.getDefault().post(
                        new WithdrawEvent(2, JSON.parseObject(response.toString(), WithdrawBean.class))))
                .fail(error -> {
                    NetErrorHandler.handle(context, error);
                    EventBus.getDefault().post(new WithdrawEvent(3));
                })
                .method(1).build().request();
    }
}
