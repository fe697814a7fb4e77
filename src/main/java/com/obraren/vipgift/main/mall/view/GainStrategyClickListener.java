/*
 * Click handler for the strategy entrance on the share layer's first step. It opens the
 * gain-strategy URL from AppConfig through ARouter and tracks a "first_layer_strategy_entrance"
 * click with the product's source id. Unlike the other first-step buttons, it leaves the layer
 * itself unchanged. The body runs inside an AspectJ join point made in the static initialiser, and
 * that join point is handed to the Sensors Analytics click aspect in finally.
 */
package com.obraren.vipgift.main.mall.view;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GainStrategyClickListener implements View.OnClickListener {
    final ProductShareLayer layer;
    private static JoinPoint.StaticPart joinPoint = null;

    GainStrategyClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                // The URL is parsed into a Uri so ARouter routes by its path. If navigation
                // throws, the tracking call below is skipped, but the aspect in finally still
                // runs.
                ARouter.getInstance().build(Uri.parse(AppConfig.getGainStrategyUrl())).navigation();
                EventTracker.getInstance(this.layer.getContext()).track("click", "first_layer_strategy_entrance", String.valueOf(this.layer.productInfo.getSourceId()), "", "");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        } catch (Throwable undeclared$) {
            // The caught Throwable is rethrown as is; the generic cast in rethrow$ keeps checked
            // exceptions unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("ProductShareLayer.java", GainStrategyClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 233);
    }
}
