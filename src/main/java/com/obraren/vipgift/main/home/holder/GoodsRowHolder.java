package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 商品横排模块: all goods in one row.
 */
public class GoodsRowHolder extends HomeModuleHolder {

    public GoodsRowHolder(View itemView) {
        super(itemView, 0);
    }
}
