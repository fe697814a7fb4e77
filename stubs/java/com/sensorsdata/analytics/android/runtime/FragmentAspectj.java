/*
 * Stand-in for SensorsData's fragment aspect (the runtime part woven into fragment lifecycles),
 * which no registry serves. The fragments hand it their onCreateView through an around closure,
 * which it runs, and their onResume and setUserVisibleHint join points, after which a fragment
 * that is resumed and visible is recorded as a screen view.
 */
package com.sensorsdata.analytics.android.runtime;

import android.support.v4.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        trackScreen(joinPoint);
    }

    public void setUserVisibleHintMethod(JoinPoint joinPoint) {
        trackScreen(joinPoint);
    }

    private static void trackScreen(JoinPoint joinPoint) {
        Object target = joinPoint == null ? null : joinPoint.getTarget();
        if (target instanceof Fragment && ((Fragment) target).isResumed() && ((Fragment) target).getUserVisibleHint()) {
            SensorsDataAPI.sharedInstance().trackViewScreen(target.getClass().getCanonicalName(), null);
        }
    }
}
