package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 新人0元购模块, three goods a row.
 */
public class HomeNewUserZeroBuyingHolder extends HomeModuleHolder {

    public HomeNewUserZeroBuyingHolder(View itemView) {
        super(itemView, 3);
    }
}
