/*
 * Applies a rebate lookup result to MyCartsActivity. With product info, it stores the rebate in
 * faqProductPrice, shows the amount in the tips and loads either the coupon url or the plain click
 * url. With null, it clears the amount and shows the no-rebate tip.
 */
package com.obraren.vipgift.main.mycarts;

import android.text.TextUtils;
import android.view.View;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.EventTracker;

class RebateRunnable implements Runnable {
    final ProductInfo info;
    final MyCartsActivity activity;

    RebateRunnable(MyCartsActivity activity, ProductInfo productInfo) {
        this.activity = activity;
        info = productInfo;
    }

    @Override
    public void run() {
        if (info != null) {
            activity.faqProductPrice = info.getMallRebateMoney();
            activity.showTips("\u786e\u8ba4\u6536\u8d27\u540e\u9886\u53d6\u8865\u8d34 \u8fd4\u00a5" + info.getMallRebateMoney(), true);

            if (!TextUtils.isEmpty(info.getCouponClickUrl())) {
                activity.mWebView.loadUrl(info.getCouponClickUrl());
                // Storing the coupon url in shopId lets CartsWebViewClient.onPageFinished
                // recognise that page and show the searching hint instead of clearing shopId.
                activity.shopId = info.getCouponClickUrl();
                activity.showRebateSearching("\u70b9\u51fb\u9886\u5238\u540e\u8fd4\u5229\u751f\u6548");
                // The count is written back and committed after each showing, so stored values 0
                // and 1 show the guide and 2 stops it.
                activity.stepIndex = activity.preferences.getInt("coupon_guide_key", 0);
                // 领券引导最多展示两次
                if (activity.stepIndex < 2) {
                    activity.mCounponStep.setVisibility(View.VISIBLE);
                    EventTracker.getInstance(activity).track("show", "get_coupon_layer", "");
                    activity.stepIndex++;
                    activity.preferences.putInt("coupon_guide_key", activity.stepIndex);
                    activity.preferences.commit();
                }
            } else {
                activity.mWebView.loadUrl(info.getClickUrl());
            }
        } else {
            activity.faqProductPrice = 0.0;
            activity.showTips("\u771f\u53ef\u60dc\uff0c\u8fd9\u4e2a\u5546\u54c1\u6ca1\u6709\u8fd4\u5229\u54e6", true);
        }
    }
}
