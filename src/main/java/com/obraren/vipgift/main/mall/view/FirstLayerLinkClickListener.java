/*
 * Click handler for the link button on the share layer's first step. It opens the second step,
 * preselects share type 2 and tracks a "first_layer_link_btn" click with the product's source id.
 * The body runs inside an AspectJ join point built from the static part created at class load.
 * That join point goes to the Sensors Analytics click aspect in finally, so the click is reported
 * even when the body throws.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstLayerLinkClickListener implements View.OnClickListener {
    final ProductShareLayer layer;
    /**
     * Filled by the static initialiser when the class loads, before any onClick can run.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    FirstLayerLinkClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                this.layer.showSecondLayer();
                this.layer.selectShareType(2);
                EventTracker.getInstance(this.layer.getContext()).track("click", "first_layer_link_btn", String.valueOf(this.layer.productInfo.getSourceId()), "", "");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unchanged. Its unchecked generic cast lets a
            // checked exception leave onClick without being declared or wrapped.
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
        Factory factory = new Factory("ProductShareLayer.java", FirstLayerLinkClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 243);
    }
}
