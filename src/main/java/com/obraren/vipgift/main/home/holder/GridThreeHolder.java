package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 宫格模块, three items a row.
 */
public class GridThreeHolder extends HomeModuleHolder {

    public GridThreeHolder(View itemView) {
        super(itemView, 3);
    }
}
