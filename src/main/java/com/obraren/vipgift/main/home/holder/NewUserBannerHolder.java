package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 新人banner模块: its items in one row of the holder's own LinearLayout.
 */
public class NewUserBannerHolder extends HomeModuleHolder {

    public NewUserBannerHolder(View itemView) {
        super(itemView, 0);
    }
}
