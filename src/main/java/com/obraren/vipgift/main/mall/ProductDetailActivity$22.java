/*
 * Handles the activity buy button. A click removes queued messages with what 10 from the
 * activity's handler, then turns the button into a disabled, light gray "商品已抢完" label. It also
 * logs a btn_buy_99 click with the product's source id. Because the button is left non-clickable,
 * further taps stop reaching this listener unless something makes it clickable again.
 */
package com.obraren.vipgift.main.mall;

import android.graphics.Color;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$22 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

    ProductDetailActivity$22(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            /**
             * AOP Aspectj Weaving.
             */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this,
                    this, v);
            try {
                // Only queued messages whose what is 10 are dropped; other messages on the handler
                // stay queued.
                activity.handler.removeMessages(10);
                activity.activityBuyButton.setText("商品已抢完");
                activity.activityBuyButton.setBackgroundColor(Color.LTGRAY);
                // A view that is not clickable does not deliver taps to its OnClickListener, so
                // this click is the last one until clickability is restored.
                activity.activityBuyButton.setClickable(false);
                // Unlike the other click events, this one takes the id from
                // productInfo.getSourceId rather than shopParams, and passes empty strings for the
                // remaining values.
                EventTracker.getInstance(v.getContext())
                        .track("click", "btn_buy_99", "",
                                activity.productInfo.getSourceId(), "", "", "");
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
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$22.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.obraren.vipgift.main.mall.ProductDetailActivity$22",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                769);
    }

    static {
        // Runs after the clickJoinPoint field's null initializer, because static initializers run
        // in textual order.
        initJoinPoint();
    }
}
