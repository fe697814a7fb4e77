/*
 * Sends a click to the activity's onClickGetCoupon with the clicked view, the same body as
 * ProductDetailActivity$11 but under this class's own join point. The click aspect runs in the
 * finally block whether or not the coupon handler throws.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class ProductDetailActivity$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     /**
      * Holds the owning activity; the listener keeps no other instance state.
      */
     ProductDetailActivity$12(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                activity.onClickGetCoupon(v);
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
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$12.class);
        // The signature names this class, so the static part built here belongs to this listener
        // alone.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$12", "android.view.View", "v", "", "void"), 605);
    }

    static {
        initJoinPoint();
    }
}
