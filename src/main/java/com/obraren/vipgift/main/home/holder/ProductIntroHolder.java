package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 商品介绍模块, one product a row.
 */
public class ProductIntroHolder extends HomeModuleHolder {

    public ProductIntroHolder(View itemView) {
        super(itemView, 1);
    }
}
