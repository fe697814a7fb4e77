/*
 * Shows a single flow item in the right-image layout as a one-cell row through the shared cell
 * binding, with no title bound.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.Collections;

/**
 * 信息流右图项: one item.
 */
public class FlowImgRightHolder extends HomeModuleHolder {

    public FlowImgRightHolder(View itemView) {
        super(itemView, 1);
    }

    public void bindData(HomeItemBean item) {
        bindItems(Collections.singletonList(item));
    }
}
