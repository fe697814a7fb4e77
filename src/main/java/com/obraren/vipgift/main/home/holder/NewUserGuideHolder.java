/*
 * Module holder with a per-row count of 0 whose bindData passes the given items unchanged to
 * HomeModuleHolder's bindItems.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.List;

/**
 * 新人引导模块: its steps in one row.
 */
public class NewUserGuideHolder extends HomeModuleHolder {

    public NewUserGuideHolder(View itemView) {
        super(itemView, 0);
    }

    public void bindData(List<HomeItemBean> items) {
        bindItems(items);
    }
}
