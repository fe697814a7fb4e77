/*
 * Cancel button handler for UseRedPacketActivity. It opens the order success page, logs a cancel
 * click with the product's source id and the coupon id, then finishes the activity.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.tracking.EventTracker;

class UseRedPacketCancelListener implements View.OnClickListener {

    final UseRedPacketActivity activity;

    UseRedPacketCancelListener(UseRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/mall/OrderSuccessActivity").navigation();
        EventTracker.getInstance(v.getContext()).track("click", "mall_page", "dialog_use_redpacket", "cancel", activity.productInfo.getSourceId(), String.valueOf(activity.couponInfo.getId()));
        activity.finish();
    }
}
