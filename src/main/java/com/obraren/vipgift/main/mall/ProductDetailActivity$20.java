/*
 * Handles the recommend tab in the same way as the detail tab listener, but targets the adapter's
 * recommend position and selects the recommend tab. Clicks made while the title bar's alpha is
 * under 0.8 return early, without scrolling or changing the tab.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击推荐tab
 */

 class ProductDetailActivity$20 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$20(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // The same 0.8 opacity threshold used by the top and detail listeners.
                if (activity.titleBar.getAlpha() < 0.8f) {
                    return;
                }
                // 推荐tab
                activity.productLayoutManager.scrollToPositionWithOffset(activity.productAdapter.getRecommendPosition(), activity.titleBar.getBottom());
                // The tab is marked as selected right after the scroll is requested, not when
                // scrolling finishes.
                activity.selectRecommendTab();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the woven advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("ProductDetailActivity.java",
                        ProductDetailActivity$20.class);
        clickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.obraren.vipgift.main.mall.ProductDetailActivity$20",
                                "android.view.View", "v", "", "void"), 717);
    }

    static {
        initJoinPoint();
    }
}
