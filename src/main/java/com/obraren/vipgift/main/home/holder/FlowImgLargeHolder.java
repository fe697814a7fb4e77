/*
 * Shows a single flow item in the large-image layout by wrapping it in a one-element list for the
 * shared one-column cell binding; no title is bound.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.Collections;

/**
 * 信息流大图项: one item with its large image.
 */
public class FlowImgLargeHolder extends HomeModuleHolder {

    public FlowImgLargeHolder(View itemView) {
        super(itemView, 1);
    }

    public void bindData(HomeItemBean item) {
        bindItems(Collections.singletonList(item));
    }
}
