package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 限时抢购模块 (v2, module types 32 and 46), three goods a row.
 */
public class HomeScareBuyingV2Holder extends HomeModuleHolder {

    public HomeScareBuyingV2Holder(View itemView) {
        super(itemView, 3);
    }
}
