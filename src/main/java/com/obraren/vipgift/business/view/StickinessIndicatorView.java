/*
 * Draws a row of rounded bars itself, without child views. bindViewPager reads the page count and
 * the current page once, then listens to the pager's scrolling; each callback stores the page and
 * the fraction scrolled, then redraws. onDraw splits the extra width between the current bar and
 * the next one by that fraction, so the row keeps the width onMeasure gave it. Sizes and colours
 * should be set before binding, because only binding requests a new layout.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a pager: the current page's dot is wider and coloured, and stretches towards the
 * next page while the user swipes.
 */
public class StickinessIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;
    private int itemSpacing;
    private int normalWidth;
    private int selectedWidth;
    private int normalColor;
    private int selectedColor;
    private int count;
    private int position;
    private float offset;

    public StickinessIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setItemWidths(int normalWidth, int selectedWidth) {
        this.normalWidth = normalWidth;
        this.selectedWidth = selectedWidth;
    }

    public void setItemColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /** Follows the pager's pages; with smooth, the dot also follows the swipe. */
    public void bindViewPager(ViewPager pager, final boolean smooth) {
        // Read once, so pages added to the adapter later are not counted.
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        position = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
                // Without smooth, the offset stays 0, and the wide bar jumps whole when the pager
                // reports the next page.
                offset = smooth ? positionOffset : 0;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 dots of normal width 10, spacing 6 and selected width 24 give 3 × 16 + 24
        // = 72.
        int width = count == 0 ? 0 : (count - 1) * (normalWidth + itemSpacing) + selectedWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float extra = selectedWidth - normalWidth;
        for (int i = 0; i < count; i++) {
            float width = normalWidth;
            if (i == position) {
                // With an extra width of 14 and an offset of 0.25, this bar is 10 + 10.5 = 20.5
                // and the next is 10 + 3.5 = 13.5, so the total extra stays 14.
                width += extra * (1 - offset);
            } else if (i == position + 1) {
                width += extra * offset;
            }
            // The colour stays with the stored page until the pager reports the next one, even
            // while the width has moved.
            paint.setColor(i == position ? selectedColor : normalColor);
            // A radius of half the height gives the bars semicircular ends.
            canvas.drawRoundRect(new RectF(x, 0, x + width, itemHeight), itemHeight / 2f, itemHeight / 2f, paint);
            x += width + itemSpacing;
        }
    }
}
