package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 宫格模块, four items a row.
 */
public class GridFourHolder extends HomeModuleHolder {

    public GridFourHolder(View itemView) {
        super(itemView, 4);
    }
}
