package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 宫格模块, two items a row.
 */
public class GridTwoHolder extends HomeModuleHolder {

    public GridTwoHolder(View itemView) {
        super(itemView, 2);
    }
}
