package com.obraren.vipgift.main.classify.holder;

import android.widget.LinearLayout;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.view.ExpandIconListView;

/**
 * Gives the category grid of the head the height of the rows it shows after a fold or unfold.
 */
class ClassifyHeadExpandListener implements ExpandIconListView.ExpandListener {
    final ClassifyHeadHolder headHolder;

    ClassifyHeadExpandListener(ClassifyHeadHolder headHolder) {
        this.headHolder = headHolder;
    }

    @Override
    public void onExpandChanged(ExpandIconListView view, int expandState) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = DensityUtils.dp2px(87) * view.getChildCount();
        view.setLayoutParams(params);
    }
}
