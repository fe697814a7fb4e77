package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 限时抢购模块, three goods a row.
 */
public class ScareBuyingHolder extends HomeModuleHolder {

    public ScareBuyingHolder(View itemView) {
        super(itemView, 3);
    }
}
