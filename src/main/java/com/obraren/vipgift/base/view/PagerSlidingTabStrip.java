/*
 * Builds one TextView tab per ViewPager page and draws an indicator bar under the current tab.
 * setViewPager fills the row from the adapter's titles and registers a page listener. Scroll
 * callbacks update currentPosition and currentOffset and redraw; a page selection restyles the
 * tabs through updateTabs and scrolls the chosen tab to the centre. Style setters should be called
 * before setViewPager, since only the colour setters restyle existing tabs and shouldExpand is
 * read only while the tabs are built.
 */
package com.obraren.vipgift.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The titles of a pager's pages in a scrolling row; a click opens the page, and a line under the
 * current title follows the pager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    /**
     * Its colour comes only from setSelectedTextColor; before that call it is Paint's default
     * black.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    /**
     * 0 means the bar takes the current tab's width.
     */
    private float indicatorWidth;
    private int indicatorHeight;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF333333;
    private boolean selectedTextBold;
    private boolean scaleSelectedText;
    private boolean shouldExpand;
    private boolean smoothIndicator;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width, so weighted tabs can share
        // that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 3 dp in pixels; a density of 2 gives 6 px.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
    }

    public void setScaleSelectedText(boolean scale) {
        scaleSelectedText = scale;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setSmoothIndicator(boolean smooth) {
        smoothIndicator = smooth;
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        indicatorPaint.setColor(color);
        updateTabs();
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                // Without smoothing the offset stays 0, so the bar jumps from tab to tab instead
                // of sliding.
                currentOffset = smoothIndicator ? positionOffset : 0;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0;
                updateTabs();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab's centre sits at the strip's centre: in a 360 px strip, a
                    // tab at 500 with width 120 scrolls to 380; the scroll view clamps at its
                    // ends.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        currentPosition = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        // The adapter must be set on the pager first; without one the row stays empty.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs get weight 1 and zero width so they split the row equally; otherwise
            // each tab wraps its title.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because setViewPager adds only TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float scale = selected && scaleSelectedText ? 1.1f : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the position is past the last tab.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0) {
            // Moves the centre toward the next tab by the offset: centres of 60 and 180 with an
            // offset of 0.25 give 90.
            center += (next.getLeft() + next.getWidth() / 2f - center) * currentOffset;
        }
        float half = (indicatorWidth > 0 ? indicatorWidth : tab.getWidth()) / 2f;
        // The bar runs along the bottom edge and is indicatorHeight tall; tab positions are
        // relative to the scrolled content, which is what the canvas uses here.
        canvas.drawRect(center - half, getHeight() - indicatorHeight, center + half, getHeight(), indicatorPaint);
    }
}
