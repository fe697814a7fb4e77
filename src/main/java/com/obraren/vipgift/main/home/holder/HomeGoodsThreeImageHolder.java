package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 三图商品模块, three goods a row.
 */
public class HomeGoodsThreeImageHolder extends HomeModuleHolder {

    public HomeGoodsThreeImageHolder(View itemView) {
        super(itemView, 3);
    }
}
