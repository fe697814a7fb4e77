package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 新版四宫格模块, four items a row.
 */
public class GridFourNewHolder extends HomeModuleHolder {

    public GridFourNewHolder(View itemView) {
        super(itemView, 4);
    }
}
