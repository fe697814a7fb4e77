/*
 * Keeps one ImageView child per dot in a horizontal row. setCount rebuilds the dots from the
 * drawables and spacing stored at that moment, so the setters must run before it; setCurrent then
 * only swaps images.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of page dots, the first one selected.
 */
public class IndicatorView extends LinearLayout {

    private int normalDrawable;
    private int selectedDrawable;
    private int spacing;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorDrawables(int normal, int selected) {
        normalDrawable = normal;
        selectedDrawable = selected;
    }

    public void setIndicatorSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * A count of 0 leaves the row empty. Only the first dot has no left margin, so three dots with
     * spacing 8 get margins of 0, 8 and 8.
     */
    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0 ? selectedDrawable : normalDrawable);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = i == 0 ? 0 : spacing;
            addView(dot, params);
        }
    }

    /** Marks the dot of the page shown. */
    public void setCurrent(int index) {
        // An index outside 0 to count−1 leaves every dot normal.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == index ? selectedDrawable : normalDrawable);
        }
    }
}
