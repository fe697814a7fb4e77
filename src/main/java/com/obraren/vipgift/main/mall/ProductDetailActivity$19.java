/*
 * Handles the detail tab. Once the title bar is at least 0.8 opaque, a click scrolls the list so
 * that the adapter's detail item starts at the title bar's bottom edge, then marks the detail tab
 * as selected. Below that alpha the click is dropped and the tab selection stays unchanged.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击详情tab
 */

 class ProductDetailActivity$19 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$19(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                if (activity.titleBar.getAlpha() < 0.8f) {
                    return;
                }
                // 详情tab
                activity.productLayoutManager.scrollToPositionWithOffset(activity.productAdapter.getDetailPosition(), activity.titleBar.getBottom());
                // Selected as soon as the scroll is requested; the layout manager applies the
                // scroll on its next layout pass.
                activity.selectDetailTab();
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
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$19.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$19", "android.view.View", "v", "", "void"), 705);
    }

    static {
        initJoinPoint();
    }
}
