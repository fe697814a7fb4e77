/*
 * Forwards a click to the activity's onClickGetCoupon, passing along the clicked view. The call is
 * wrapped so that the Sensors Analytics click aspect gets the join point afterwards, even when
 * onClickGetCoupon throws.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class ProductDetailActivity$11 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$11(ProductDetailActivity activity) {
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
                // Runs after onClickGetCoupon returns or throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables both leave onClick without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the woven advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$11.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$11", "android.view.View", "v", "", "void"), 598);
    }

    static {
        initJoinPoint();
    }
}
