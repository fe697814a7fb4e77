/*
 * Turns classify goods into home items and hands at most three of them to HomeModuleHolder's
 * bindItems; the per-row count passed up at construction is 3 as well.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 热卖行: the first three classify goods in one row; a tap opens the goods.
 */
public class HotSellThreeLineHolder extends HomeModuleHolder {

    public HotSellThreeLineHolder(View itemView) {
        super(itemView, 3);
    }

    public void bindData(List<ClassifyInfosBean> classifyList) {
        List<HomeItemBean> items = new ArrayList<>();
        // Math.min caps the loop: a list of 5 binds items 0 to 2, a list of 2 binds both, and an
        // empty list passes an empty list to bindItems.
        for (int i = 0; i < Math.min(3, classifyList.size()); i++) {
            HomeItemBean item = new HomeItemBean();
            item.acceptClassInfosBean(classifyList.get(i));
            items.add(item);
        }
        bindItems(items);
    }
}
