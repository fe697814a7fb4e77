package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 红包活动模块: its items in one row.
 */
public class RedPacketHolder extends HomeModuleHolder {

    public RedPacketHolder(View itemView) {
        super(itemView, 0);
    }
}
