package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 0元购活动宫格 (module types 36 and 38): at most {@code count} items, in two rows.
 */
public class GridActivityZeroHolder extends HomeModuleHolder {

    final int count;

    public GridActivityZeroHolder(View itemView, int count) {
        super(itemView, count / 2);
        this.count = count;
    }

    @Override
    public void bindData(HomeModuleBean bean) {
        bindTitle(bean);
        bindItems(bean.getItems().subList(0, Math.min(count, bean.getItems().size())));
    }
}
