/*
 * Shows all of a module's icons in one row and skips the rebuild when asked to bind the same
 * module object again.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 一行图标模块: all icons in one row; needsRefresh rebuilds the row.
 */
public class HomeIconOneLineViewPagerHolder extends HomeModuleHolder {

    private HomeModuleBean bound;

    public HomeIconOneLineViewPagerHolder(View itemView) {
        super(itemView, 0);
    }

    public void bindData(HomeModuleBean bean, boolean needsRefresh) {
        // Identity comparison: a new bean object rebuilds even when its content is equal, and
        // needsRefresh forces a rebuild of the same object.
        if (bean != bound || needsRefresh) {
            bound = bean;
            bindData(bean);
        }
    }
}
