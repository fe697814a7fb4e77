package com.obraren.vipgift.main.category.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Scrolls smoothly until the target item stands at the top of the list.
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
