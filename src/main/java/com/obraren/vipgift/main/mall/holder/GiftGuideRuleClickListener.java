/*
 * Opens the guide-rule page for the product in a ProductGiftHolder, then logs a "btn_guide_rule"
 * click with the product's source id. AppConfig.getGuideRuleUrl builds the URL from four inputs:
 * the source type, two amount arguments, and whether isPayTribute equals 1. UrlRouter.navigate
 * then opens it with the clicked view's context.
 */
package com.obraren.vipgift.main.mall.holder;

import android.content.Context;
import android.view.View;

import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;

class GiftGuideRuleClickListener implements View.OnClickListener {
    final ProductGiftHolder holder;

    GiftGuideRuleClickListener(ProductGiftHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        Context context = v.getContext();
        // A positive mall rebate integral passes integral amounts. When extraIntegral is positive
        // they are the holder's rebateIntegral and extraIntegral; otherwise they are the product's
        // integral and 0. A non-positive integral passes the rebate percent and rebate money
        // instead.
        if (holder.productInfo.getMallRebateIntegral() > 0) {
            if (holder.extraIntegral > 0) {
                UrlRouter.navigate(AppConfig.getGuideRuleUrl(holder.productInfo.getSourceType(),holder.rebateIntegral,holder.extraIntegral,holder.productInfo.getIsPayTribute() == 1), context);
            } else {
                UrlRouter.navigate(AppConfig.getGuideRuleUrl(holder.productInfo.getSourceType(),holder.productInfo.getMallRebateIntegral(),0,holder.productInfo.getIsPayTribute() == 1), context);
            }
        } else {
            UrlRouter.navigate(AppConfig.getGuideRuleUrl(holder.productInfo.getSourceType(),holder.productInfo.getRebatePrecent(),holder.productInfo.getMallRebateMoney(),holder.productInfo.getIsPayTribute() == 1), context);
        }
        EventTracker.getInstance(v.getContext())
                .track("click", "btn_guide_rule", "", holder.productInfo.getSourceId(),"");
    }
}
