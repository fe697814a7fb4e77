/*
 * Handles the top button. When the title bar is mostly opaque, a click scrolls the product list to
 * its first item and resets the app bar behavior. With alpha below 0.8 the click is ignored,
 * though the click aspect still runs from the finally block.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 顶部按钮点击
 */

 class ProductDetailActivity$17 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$17(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // Example: an alpha of 0.5 returns here, while 0.8 or above goes on to scroll.
                if (activity.titleBar.getAlpha() < 0.8f) {
                    return;
                }
                // 回到顶部
                activity.productRecyclerView.scrollToPosition(0);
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

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$17.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$17", "android.view.View", "v", "", "void"), 687);
    }

    static {
        // Runs after clickJoinPoint's null initializer, which appears earlier in the class.
        initJoinPoint();
    }
}
