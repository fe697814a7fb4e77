package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 头条模块: one headline a row.
 */
public class HeadlineNewsHolder extends HomeModuleHolder {

    public HeadlineNewsHolder(View itemView) {
        super(itemView, 1);
    }
}
