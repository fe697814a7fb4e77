package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 商品banner模块, one goods a row.
 */
public class GoodsBannerHolder extends HomeModuleHolder {

    public GoodsBannerHolder(View itemView) {
        super(itemView, 1);
    }
}
