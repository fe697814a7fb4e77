/*
 * Click listener for a ProductDetailActivity view. On each click it passes the activity and its
 * current remindState to ProductDetailActivity.access$10400. It then reports the click to the
 * Sensors Analytics click aspect through an AspectJ join point.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$25 implements View.OnClickListener {
    /**
     * Built once, when the class loads, and reused for every click; only the per-click join point
     * carries this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

    static {
        initJoinPoint();
    }

    // Static join point handed to the click-tracking aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$25.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$25", "android.view.View", "v",
                "", "void"), 1128);
    }

    ProductDetailActivity$25(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                ProductDetailActivity.access$10400(activity, activity.remindState);
            } finally {
                // Reporting sits in finally, so the click is still tracked when the handler
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
