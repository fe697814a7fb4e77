/*
 * Back-button click handler for SearchCouponGuideActivity: each click finishes that activity and
 * is then reported to the Sensors analytics click aspect through an AspectJ join point.
 */
package com.obraren.vipgift.main.mycarts;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*package*/ class CouponGuideBackClickListener implements View.OnClickListener {
    final SearchCouponGuideActivity activity;
    /**
     * Built once by the static block before any instance exists, and describes onClick for every
     * join point made from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("SearchCouponGuideActivity.java", CouponGuideBackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mycarts.CouponGuideBackClickListener", "android.view.View", "v", "", "void"), 50);
    }

    CouponGuideBackClickListener(SearchCouponGuideActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point for each click, carrying this listener as both this and target
            // and the clicked view as its argument.
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                activity.finish();
            } finally {
                // finally guarantees the analytics report even when finish fails.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
            }
        } catch (Throwable throwable) {
            // Throwables pass through unwrapped, and the generic helper lets checked ones escape
            // without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
