/*
 * Stand-in for SensorsData's click aspect (the runtime part woven into click listeners), which no
 * registry serves. The listeners hand it each click's join point after handling it; here the
 * click is handed to the SensorsData SDK's own view-click tracking.
 */
package com.sensorsdata.analytics.android.runtime;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint == null ? null : joinPoint.getArgs();
        if (args != null && args.length == 1 && args[0] instanceof View) {
            SensorsDataAPI.sharedInstance().trackViewAppClick((View) args[0]);
        }
    }

    public void onViewLongClickAOP(JoinPoint joinPoint) {
        onViewClickAOP(joinPoint);
    }
}
