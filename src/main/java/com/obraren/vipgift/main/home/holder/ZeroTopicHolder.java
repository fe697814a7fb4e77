package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 0元购专题模块, three goods a row.
 */
public class ZeroTopicHolder extends HomeModuleHolder {

    public ZeroTopicHolder(View itemView) {
        super(itemView, 3);
    }
}
