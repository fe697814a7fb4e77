/*
 * Click listener that opens the screen at AppConfig's target URI through ARouter. It then starts
 * NavigateRunnable, which gets this listener, on a background thread. As with the other
 * ProductDetailActivity listeners, each click is wrapped in an AspectJ join point and reported to
 * the Sensors Analytics click aspect in a finally block.
 */
package com.obraren.vipgift.main.mall;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.config.AppConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

    static {
        initJoinPoint();
    }

    // Static join point handed to the click-tracking aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$5", "android.view.View", "v",
                "", "void"), 538);
    }

    ProductDetailActivity$5(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                // The URI string is read from AppConfig on every click, so a changed config value
                // takes effect on the next tap.
                ARouter.getInstance().build(Uri.parse(AppConfig.getTargetUri())).navigation();
                // Runs after the navigation request has been made; the runnable gets this listener
                // and, through its activity field, can reach ProductDetailActivity.
                ThreadHelper.runInBackground(new NavigateRunnable(this));
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
