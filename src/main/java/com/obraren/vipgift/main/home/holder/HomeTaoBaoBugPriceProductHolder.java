/*
 * A module holder that only fixes the per-row count it hands to HomeModuleHolder at 1.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 淘宝bug价商品模块, one product a row.
 */
public class HomeTaoBaoBugPriceProductHolder extends HomeModuleHolder {

    public HomeTaoBaoBugPriceProductHolder(View itemView) {
        super(itemView, 1);
    }
}
