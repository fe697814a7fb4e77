/*
 * A LinearLayout whose two ImageViews, found by id on each setData call, get the given title and
 * picture drawable resources; the constructor adds no children, so they must come from the layout
 * this view is inflated in.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obraren.vipgift.main.R;

/**
 * One image page of the launch guide: its title art above its picture.
 */
public class MainGuideItemView extends LinearLayout {

    public MainGuideItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int titleRes, int imageRes) {
        ((ImageView) findViewById(R.id.iv_guide_title)).setImageResource(titleRes);
        ((ImageView) findViewById(R.id.iv_guide_image)).setImageResource(imageRes);
    }
}
