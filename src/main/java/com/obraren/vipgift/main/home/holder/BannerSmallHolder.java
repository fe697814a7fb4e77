package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.List;

/**
 * 小banner模块: its items in one row.
 */
public class BannerSmallHolder extends HomeModuleHolder {

    public BannerSmallHolder(View itemView) {
        super(itemView, 0);
    }

    public void bindData(List<HomeItemBean> items) {
        bindItems(items);
    }
}
