/*
 * Each tap opens the search coupon guide page through an ARouter route and reports the tap to the
 * analytics click hook. The join point's static part is built once when the class loads, and each
 * click wraps it together with this listener and the tapped view.
 */
package com.obraren.vipgift.main.mycarts;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*package*/ class CartsCouponGuideClickListener implements View.OnClickListener {
    final MyCartsCouponActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("MyCartsCouponActivity.java", CartsCouponGuideClickListener.class);
        // Built once when the class loads and shared by every click on every instance.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mycarts.CartsCouponGuideClickListener", "android.view.View", "v", "", "void"), 99);
    }

    CartsCouponGuideClickListener(MyCartsCouponActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both the this and the target of the join point, and the tapped view
            // is its single argument.
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                ARouter.getInstance().build("/mycarts/SearchCouponGuideActivity").navigation();
            } finally {
                // This runs in finally, so the click is still reported when navigation throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables both leave unchanged.
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave onClick without being declared.
        throw (T) thrown;
    }

}
