/*
 * Handles the buy-without-coupon button. Only when productInfo reports itself valid does a click
 * log a btn_no_coupon event, call the activity's showEmpty and report the button to the presenter.
 * Otherwise the click does nothing beyond the aspect call in the finally block.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class ProductDetailActivity$13 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$13(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // 点击不领券购买
                if (activity.productInfo.isValid()) {
                    // This track call takes five values, with "1" in the third only when listType
                    // is 2.
                    EventTracker.getInstance(v.getContext()).track("click", "btn_no_coupon", activity.listType == 2 ? "1" : "", activity.shopParams.getId(), "");
                    activity.showEmpty();
                    // The report goes out after showEmpty and carries the current Taobao
                    // authorization state and listType.
                    activity.productDetailPresenter.reportButtonClick(activity.accountService.isTaobaoAuthorized(v.getContext()), activity.listType, "不领券购买");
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

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$13.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$13", "android.view.View", "v", "", "void"), 612);
    }

    static {
        initJoinPoint();
    }
}
