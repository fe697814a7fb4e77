/*
 * Base click listener that forwards a click to onDelayClick unless the same view was accepted
 * within the last second.
 */
package com.obraren.vipgift.business.view;

import android.view.View;

/**
 * 防重复点击
 *
 */

public abstract class DelayClickListener implements View.OnClickListener {

    //两次连续点击事件的时间间隔
    private static final long CLICK_INTERVAL_MS =1000;

    //记录上次点击控件的时间
    private long lastClickTime;

    //记录上次被点击的View
    private View lastClickView;

    /**
     * 延迟点击事件
     * @param v 点击View
     */
    public abstract void onDelayClick(View v);


    @Override
    public  void onClick(View view) {
        if(!isRepeatClick(view)){
            onDelayClick(view);
        }
    }


    /**
     * 判断用户点击事件是否重复点击
     */
    private boolean isRepeatClick(View view){
        // A click on a different view resets the window and passes, so a listener shared by two
        // views lets alternating clicks through.
        if(lastClickView != view){
            lastClickView = view;
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        long clickTime = System.currentTimeMillis();
        long interval = clickTime - lastClickTime;
        // Rejected clicks do not update lastClickTime, so the window counts from the last accepted
        // click. For example, clicks at 0, 600 and 1200 ms pass, drop and pass. A negative
        // interval, from a clock set back, also passes.
        if(interval >= 0 && interval <= CLICK_INTERVAL_MS){
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }
}
