/*
 * Receives the result of trade SDK initialisation. On success it forces H5 trade pages, fills a
 * taoke params object with pid, union ID and sub-pid, and switches on member SDK debugging. On
 * failure it shows a short toast with the error code and message.
 */
package com.obraren.vipgift.main.mall;

import android.app.Application;
import android.widget.Toast;

import com.ali.auth.third.core.MemberSDK;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

final class MallTradeInitCallback implements AlibcTradeInitCallback {

    final Application application;


    MallTradeInitCallback(Application application)
    {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        // Set when initialisation succeeds, so every later trade page opened through the SDK uses
        // the H5 flow.
        AlibcTradeSDK.setForceH5(true);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setUnionId("YOUR_TAOKE_PID");
        alibcTaokeParams.setSubPid("YOUR_TAOKE_PID");
        MemberSDK.turnOnDebug();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The application context lets the toast show without an activity.
        Toast.makeText(application, "电商SDK出错,错误码="+code + " / " + "错误消息=" + msg, Toast.LENGTH_SHORT).show();
    }
}
