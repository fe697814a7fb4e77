package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 新人红包模块: its items in one row.
 */
public class HomeNewUserRedPacketHolder extends HomeModuleHolder {

    public HomeNewUserRedPacketHolder(View itemView) {
        super(itemView, 0);
    }
}
