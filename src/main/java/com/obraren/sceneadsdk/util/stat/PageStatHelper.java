/*
 * Records one page-show event titled with the activity's simple class name, such as
 * "MainActivity".
 */
package com.obraren.sceneadsdk.util.stat;

import android.app.Activity;

import com.obraren.sceneadsdk.statistics.AdStatistics;

/**
 * 页面统计：记录一次页面展示
 */
public class PageStatHelper {

    public static void init(Activity activity) {
        AdStatistics.getInstance(activity).trackPageShow(activity.getClass().getSimpleName());
    }
}
