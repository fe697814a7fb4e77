/*
 * Use button handler for UseRedPacketActivity. It sends the use-red-packet request built from the
 * activity's injected fields, then opens the order success page, logs a use click and finishes the
 * activity.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;

class UseRedPacketUseListener implements View.OnClickListener {

    final UseRedPacketActivity activity;

    UseRedPacketUseListener(UseRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MallDataRequester requester = new MallDataRequester(v.getContext());
        try {
            // Navigation, tracking and finish below all run as soon as this call returns, whether
            // it succeeded or threw. A thrown exception is only reported, as a toast showing its
            // message.
            requester.useRedPacket(activity.productInfo.getSourceId(), activity.couponInfo.getId(), activity.redPacketSource, activity.redPacketType,
                    activity.couponInfo.getIdentifyCode(), new UseRedPacketResponseListener(this, v), new UseRedPacketErrorListener(this, v), AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(v.getContext(), "使用红包失败 " + e.getMessage());
        }
        ARouter.getInstance().build("/mall/OrderSuccessActivity").navigation();
        EventTracker.getInstance(v.getContext()).track("click", "mall_page", "dialog_use_redpacket", "use", activity.productInfo.getSourceId(), String.valueOf(activity.couponInfo.getId()));
        activity.finish();
    }
}
