/*
 * Back-button click handler for MyCartsCouponActivity that closes the screen and reports each
 * click to the Sensors analytics click aspect through an AspectJ join point.
 */
package com.obraren.vipgift.main.mycarts;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*package*/ class CartsCouponBackClickListener implements View.OnClickListener {
    final MyCartsCouponActivity activity;
    /**
     * Static description of onClick, built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("MyCartsCouponActivity.java", CartsCouponBackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mycarts.CartsCouponBackClickListener", "android.view.View", "v", "", "void"), 88);
    }

    CartsCouponBackClickListener(MyCartsCouponActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        try {
            // Each click gets its own join point holding this listener and the clicked view.
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                activity.finish();
            } finally {
                // Runs in finally, so the click is reported even if finish throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
