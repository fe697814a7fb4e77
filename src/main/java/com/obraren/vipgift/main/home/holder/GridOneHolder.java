package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 宫格模块, one item a row.
 */
public class GridOneHolder extends HomeModuleHolder {

    public GridOneHolder(View itemView) {
        super(itemView, 1);
    }
}
