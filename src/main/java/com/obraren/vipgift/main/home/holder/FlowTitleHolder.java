package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 信息流标题行: the module title only.
 */
public class FlowTitleHolder extends HomeModuleHolder {

    public FlowTitleHolder(View itemView) {
        super(itemView, 1);
    }
}
