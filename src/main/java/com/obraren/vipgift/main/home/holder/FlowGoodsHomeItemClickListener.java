/*
 * Handles a tap on a flow goods card. It passes the HomeItemBean stored in the view's tag to
 * HomeItemHelper.trackItemClick, then reports the click to the Sensors Analytics click aspect. The
 * listener keeps no item of its own, so a view whose tag changes on rebind can keep the same
 * listener.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for bindHomeItem: opens the HomeItemBean in the view's tag.
 */
class FlowGoodsHomeItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HomeFlowGoodsOneHolder holder;

    static {
        // Runs once when the class loads, so each click only builds its per-call join point from
        // the shared static part.
        initJoinPoints();
    }

    FlowGoodsHomeItemClickListener(HomeFlowGoodsOneHolder holder) {
        this.holder = holder;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFlowGoodsOneHolder.java", FlowGoodsHomeItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.home.holder.FlowGoodsHomeItemClickListener", "android.view.View", "v", "", "void"), 81);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        // If the tag is not a HomeItemBean, the cast throws, but the finally block still reports
        // the click before the exception leaves onClick.
        try {
            HomeItemHelper.trackItemClick(v.getContext(), (HomeItemBean) v.getTag());
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
