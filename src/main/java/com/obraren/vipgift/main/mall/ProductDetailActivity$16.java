/*
 * Scrolls the product list back to its first item, then has the activity reset its app bar
 * behavior. Unlike the top-button listener in ProductDetailActivity$17, it scrolls regardless of
 * the title bar's alpha.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class ProductDetailActivity$16 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$16(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // scrollToPosition jumps straight to the item without a smooth scroll.
                activity.productRecyclerView.scrollToPosition(0);
                // Called after the scroll request, in the same order the top-button listener uses.
                activity.resetAppBarBehavior();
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

    static {
        // This static block sits above initJoinPoint but below the clickJoinPoint field. Static
        // initializers run in textual order, so the field's explicit null is assigned first and
        // then replaced here; moving the field below this block would leave it null.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory =
                new Factory("ProductDetailActivity.java",
                        ProductDetailActivity$16.class);
        clickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.obraren.vipgift.main.mall.ProductDetailActivity$16",
                                "android.view.View", "v", "", "void"), 679);
    }
}
