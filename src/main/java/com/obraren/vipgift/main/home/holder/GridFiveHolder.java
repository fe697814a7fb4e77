package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 宫格模块, five items a row.
 */
public class GridFiveHolder extends HomeModuleHolder {

    public GridFiveHolder(View itemView) {
        super(itemView, 5);
    }
}
