/*
 * A LinearLayout that keeps the tab id given through setTabId; its constructors pass straight to
 * LinearLayout's.
 */
package com.obraren.vipgift.main.legendary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 专题顶部的标签栏 of one tab page.
 */
public class TagTabLayout extends LinearLayout {

    private int tabId;

    public TagTabLayout(Context context) {
        // Chains to the two-argument constructor with no attributes.
        this(context, null);
    }

    public TagTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
