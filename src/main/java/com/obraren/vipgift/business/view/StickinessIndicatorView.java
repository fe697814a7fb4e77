package com.obraren.vipgift.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under a pager: one rounded bar per page, the current one wider and in its own
 * colour.
 */
public class StickinessIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int itemHeight;
    private int itemSpacing;
    private int normalWidth;
    private int selectedWidth;
    private int normalColor;
    private int selectedColor;
    private int count;
    private int current;

    public StickinessIndicatorView(Context context) {
        super(context);
    }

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

    /** Follows the pager's pages; {@code loop}: the pager's pages repeat. */
    public void bindViewPager(ViewPager viewPager, boolean loop) {
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : (count - 1) * (normalWidth + itemSpacing) + selectedWidth;
        setMeasuredDimension(width, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < count; i++) {
            int width = i == current ? selectedWidth : normalWidth;
            paint.setColor(i == current ? selectedColor : normalColor);
            rect.set(x, 0, x + width, itemHeight);
            canvas.drawRoundRect(rect, itemHeight / 2f, itemHeight / 2f, paint);
            x += width + itemSpacing;
        }
    }
}
