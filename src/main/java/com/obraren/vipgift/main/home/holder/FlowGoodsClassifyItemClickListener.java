/*
 * Forwards a tap on a classify product row to HomeFlowGoodsOneHolder.openItemAndTrack with the
 * bean captured at bind time. Afterwards, in a finally block, it hands a JoinPoint describing
 * onClick to the Sensors Data click aspect.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FlowGoodsClassifyItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HomeFlowGoodsOneHolder holder;
    final ClassifyInfosBean bean;
    
    static {
        // Prepares the static part once at class load. Each click then only builds the dynamic
        // join point, with this listener as this and target and the view as argument.
        initJoinPoints();
    }
    
    FlowGoodsClassifyItemClickListener(HomeFlowGoodsOneHolder holder, ClassifyInfosBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFlowGoodsOneHolder.java", FlowGoodsClassifyItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.home.holder.FlowGoodsClassifyItemClickListener", "android.view.View", "v", "", "void"), 84);
    }
    
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            try {
                // The bean comes from construction, not from the view's tag, so a listener keeps
                // the bean it was created with.
                holder.openItemAndTrack(bean);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged through type erasure; the return type only serves the throw
     * expression in onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
