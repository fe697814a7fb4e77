/*
 * Handles a click on the logo bar by opening the new-user point task dialog through ARouter.
 * Nothing happens unless the activity's taskSubtitle is non-empty. In that case, taskTitle and
 * taskSubtitle go out as the userSignInfo and settingStr extras, and an entrance_logo click is
 * logged afterwards.
 */
package com.obraren.vipgift.main.mall;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击logo栏，弹出任务框
 */

 class ProductDetailActivity$14 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$14(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // TextUtils.isEmpty treats null and "" alike, so a missing subtitle leaves the
                // click with no effect beyond the aspect call. taskTitle is not checked and may be
                // sent as null.
                if (!TextUtils.isEmpty(activity.taskSubtitle)) {
                    // The path must match the route registered for the dialog activity, or ARouter
                    // finds nothing to open.
                    ARouter.getInstance().build("/mall/NewUserPointTaskDialogActivity")
                            .withString("userSignInfo", activity.taskTitle)
                            .withString("settingStr", activity.taskSubtitle)
                            .navigation();
                    // Logged only on this branch, after navigation was requested, with shopParams'
                    // id as the first value.
                    EventTracker.getInstance(activity).track("click", "entrance_logo", activity.shopParams.getId(), "", "");
                }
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

    private static  void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$14.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$14", "android.view.View", "v", "", "void"), 626);
    }

    static {
        initJoinPoint();
    }
}
