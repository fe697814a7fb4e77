package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 图标模块, five icons a row.
 */
public class IconViewPagerHolder extends HomeModuleHolder {

    public IconViewPagerHolder(View itemView) {
        super(itemView, 5);
    }
}
