/*
 * Handles the share button on the product detail screen. A click logs a btn_share event and
 * reports the button to the presenter, asking isTaobaoAuthorized first with the view's context and
 * then with the activity. It then either starts Taobao authorization and stops, or shows the
 * activity's shareLayer. The Sensors Analytics click aspect receives the join point from the
 * finally block, so it runs on both paths.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.provider.AppFacade;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击分享
 */

 class ProductDetailActivity$10 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$10(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // The third value is "1" only when listType is 2, otherwise empty. shopParams must
                // already be set, or getId throws a NullPointerException.
                EventTracker.getInstance(v.getContext()).track("click", "btn_share", activity.listType == 2 ? "1" : "", activity.shopParams.getId(), "", "", activity.pathId);
                activity.productDetailPresenter.reportButtonClick(activity.accountService.isTaobaoAuthorized(v.getContext()), activity.listType, "分享赚");
                if (!activity.accountService.isTaobaoAuthorized(activity)) {
                    AppFacade.getInstance().getAuthService().authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
                    // This early return still passes through the finally block, so the aspect sees
                    // unauthorized clicks too.
                    return;
                }
                activity.shareLayer.show();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // see that the path ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the woven advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$10.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$10", "android.view.View", "v", "", "void"), 583);
    }

    static {
        initJoinPoint();
    }
}
