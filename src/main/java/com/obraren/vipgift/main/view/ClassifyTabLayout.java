/*
 * A horizontal row of equally wide tab texts for a category page. selectedPosition is the one
 * piece of state, and both the text colors and the indicator drawn in onDraw read it. A tap
 * selects its tab and then notifies the listener. Calling setSelectedPosition directly only
 * recolors and redraws, without notifying anyone. setTabs rebuilds the row and keeps the old
 * selection, clamped to the new tab count.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;

import java.util.List;

/**
 * The sort tabs of a category page: one text per tab, the selected one red and underlined by an
 * indicator of the given width.
 */
public class ClassifyTabLayout extends LinearLayout {

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    private TabSelectListener listener;
    private int selectedPosition;
    private int indicatorWidth;
    private final Paint indicatorPaint = new Paint();

    public ClassifyTabLayout(Context context) {
        this(context, null);
    }

    public ClassifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, and without this line the indicator would never
        // be drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(0xffff4c4c);
        // 24 dp in pixels, e.g. 72 px at density 3. setIndicatorWidth takes raw pixels.
        indicatorWidth = (int) (24 * getResources().getDisplayMetrics().density);
    }

    public void setTabs(List<ClassifyTabBean> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of the index for the click listener.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getSortName());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPosition(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, e.g. four tabs in 1080 px are 270 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the kept selection, e.g. a selection of 5 with 3 tabs becomes 2, and an empty
        // list gives 0.
        setSelectedPosition(Math.min(selectedPosition, Math.max(0, tabs.size() - 1)));
    }

    public void setSelectedPosition(int position) {
        // Not range-checked. An index with no tab colors every text grey and draws no indicator.
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xffff4c4c : 0xff666666);
        }
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, which skips the indicator.
        View tab = getChildAt(selectedPosition);
        if (tab != null) {
            // The indicator is centered under the tab, e.g. a tab spanning 270 to 540 with a 72 px
            // width gives 369 to 441.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            // 2 dp tall, flush with the bottom edge.
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(center - indicatorWidth / 2f, getHeight() - lineHeight, center + indicatorWidth / 2f, getHeight(), indicatorPaint);
        }
    }
}
