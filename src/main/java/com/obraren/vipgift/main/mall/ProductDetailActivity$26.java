/*
 * Click listener that hands the activity and its remindState to ProductDetailActivity.access$10400
 * on each click. Every click is wrapped in an AspectJ join point and reported to the Sensors
 * Analytics click aspect, whether or not the handler throws.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$26 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

    static {
        initJoinPoint();
    }

    // Static join point handed to the click-tracking aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$26.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$26", "android.view.View", "v",
                "", "void"), 1137);
    }

    ProductDetailActivity$26(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // remindState is read at click time, so the call gets whatever value the activity
                // holds when the view is tapped.
                ProductDetailActivity.access$10400(activity, activity.remindState);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
     * unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
