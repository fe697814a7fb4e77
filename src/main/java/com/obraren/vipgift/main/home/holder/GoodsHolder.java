package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 商品模块, three goods a row.
 */
public class GoodsHolder extends HomeModuleHolder {

    public GoodsHolder(View itemView) {
        super(itemView, 3);
    }
}
