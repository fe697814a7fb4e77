/*
 * Reports a tap on a home banner item. onClick passes the tapped view's tag to
 * HomeItemHelper.trackItemClick. Then, in a finally block, it hands a JoinPoint for the call to
 * the Sensors Data click aspect, so the aspect hears of the click even when tracking throws.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BannerItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BannerItemHolder holder;
    
    static {
        // Runs once at class load, so every click reuses one static part instead of rebuilding the
        // onClick signature.
        initJoinPoints();
    }
    
    BannerItemClickListener(BannerItemHolder holder) {
        this.holder = holder;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeBannerActivityHolder.java", BannerItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.home.holder.BannerItemClickListener", "android.view.View", "v", "", "void"), 67);
    }
    
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                // The view's tag must be a HomeItemBean or null. Any other tag throws
                // ClassCastException, which still passes through the finally block before
                // propagating.
                HomeItemHelper.trackItemClick(view.getContext(), (HomeItemBean) view.getTag());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, leaves unwrapped. The
     * RuntimeException return type only lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
