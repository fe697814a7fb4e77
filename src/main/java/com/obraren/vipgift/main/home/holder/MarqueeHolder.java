package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 跑马灯模块: one line a row.
 */
public class MarqueeHolder extends HomeModuleHolder {

    public MarqueeHolder(View itemView) {
        super(itemView, 1);
    }
}
