/*
 * A HorizontalScrollView with only the two-argument constructor, so it is built from layout XML or
 * with an explicit AttributeSet.
 */
package com.obraren.vipgift.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
