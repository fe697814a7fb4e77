/*
 * Reacts to a click on a product coupon's get button. When the holder's state allows it, the
 * listener records a get_coupon click through EventTracker and passes a fixed label to the
 * holder's callback. The listener reads the holder's received flag, type, activityId, couponId and
 * callback at click time, so the latest values set on the holder are used. A static join-point
 * part is built once, and each click is reported to the click-tracking aspect in a finally block.
 */
package com.obraren.vipgift.main.mall.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponGetClickListener implements View.OnClickListener {
    // join point handed to the click tracking advice
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Holder whose fields decide whether the click acts and what is tracked.
     */
    final ProductCouponHolder holder;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of onClick once per class load.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductCouponHolder.java", CouponGetClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.holder.CouponGetClickListener", "android.view.View",
                "v", "", "void"), 63);
    }
    
    CouponGetClickListener(ProductCouponHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Created first so the finally advice always has it.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                // Three conditions must all hold: the view has a tag, the coupon is not yet
                // received, and a callback is set. Otherwise the click only reaches the aspect.
                if (v.getTag() != null && !this.holder.received && this.holder.callback != null) {
                    // The third argument is "1" when holder.type is 2 and empty otherwise; for
                    // example, type 2 gives "1" and type 1 gives "".
                    EventTracker.getInstance(v.getContext()).track("click", "get_coupon", this.holder.type == 2?"1":"", this.holder.activityId, "", "", this.holder.couponId);
                    // What follows is left to the callback's showMessage.
                    this.holder.callback.showMessage("立即领券");
                }
            } finally {
                // Runs on every path, including when the guard fails or tracking throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable as it is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to an inferred T lets any Throwable escape undeclared; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
