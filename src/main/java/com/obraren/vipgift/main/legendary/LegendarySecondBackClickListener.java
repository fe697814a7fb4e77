package com.obraren.vipgift.main.legendary;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button click handler for LegendarySecondActivity that closes the activity and reports each
 * click to the analytics click aspect. A static join-point description of onClick is built once
 * when the class loads. Each click wraps it, this listener and the view into a JoinPoint. The
 * aspect is told in a finally block, so the report happens even if finish throws.
 */
class LegendarySecondBackClickListener implements View.OnClickListener {

    /**
     * Built once by initStaticParts in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final LegendarySecondActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LegendarySecondActivity.java", LegendarySecondBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.legendary.LegendarySecondBackClickListener", "android.view.View",
                        "v", "", "void"), 58);
    }

    LegendarySecondBackClickListener(LegendarySecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                activity.finish();
            } finally {
                // reports the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
