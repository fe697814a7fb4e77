package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 商品模块 (other style), two goods a row.
 */
public class GoodsAltHolder extends HomeModuleHolder {

    public GoodsAltHolder(View itemView) {
        super(itemView, 2);
    }
}
