/*
 * Rebuilds every child row from scratch on each setData or setExpandState call. build counts the
 * cells to show and starts a new horizontal row every columnCount cells. It fills each cell with a
 * category name or, as the last cell of a foldable list, the toggle. The toggle flips expandState,
 * rebuilds, and then reports the new state to the ExpandListener.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.main.classify.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of categories in rows of columnCount. With more than the default rows' worth, the last
 * cell toggles between the default rows (collapsed) and all rows (expanded, state 1).
 */
public class ExpandIconListView extends LinearLayout {

    public interface ItemClickListener {
        void onItemClick(ClassifyBean bean);
    }

    public interface ExpandListener {
        void onExpandChanged(ExpandIconListView view, int expandState);
    }

    private static final int DEFAULT_ROW_COUNT = 2;
    /**
     * Must be positive before any cell is built, and a change takes effect only at the next
     * rebuild.
     */
    private int columnCount = 5;
    private int expandState;
    private List<ClassifyBean> beans = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ExpandListener expandListener;

    public ExpandIconListView(Context context) {
        this(context, null);
    }

    public ExpandIconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getDefaultRowCount() {
        return DEFAULT_ROW_COUNT;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setData(List<ClassifyBean> beans) {
        // Keeps the caller's list rather than a copy, and the list must be non-null.
        this.beans = beans;
        build();
    }

    public void setExpandState(int expandState) {
        this.expandState = expandState;
        build();
    }

    private void build() {
        removeAllViews();
        boolean foldable = beans.size() > DEFAULT_ROW_COUNT * columnCount;
        // Example with 5 columns and 13 beans: the list is foldable. Collapsed gives 10 cells (9
        // beans plus the toggle), and expanded gives 14 (all 13 plus the toggle). Any expandState
        // other than 1 counts as collapsed.
        int cells = foldable ? (expandState == 1 ? beans.size() + 1 : DEFAULT_ROW_COUNT * columnCount) : beans.size();
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % columnCount == 0) {
                row = new LinearLayout(getContext());
                // A height of 0 with weight 1 makes the rows share the view's height equally.
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            boolean toggle = foldable && i == cells - 1;
            if (toggle) {
                cell.setText(expandState == 1 ? "收起" : "更多");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds before notifying, so the listener sees the view already in its
                        // new state.
                        setExpandState(expandState == 1 ? 0 : 1);
                        if (expandListener != null) {
                            expandListener.onExpandChanged(ExpandIconListView.this, expandState);
                        }
                    }
                });
            } else {
                final ClassifyBean bean = beans.get(i);
                cell.setText(bean.getCategoryName());
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(bean);
                        }
                    }
                });
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Pads the last row with blank weighted views so its cells keep the same width as cells in
        // full rows; 14 cells in rows of 5 get one blank. Empty data leaves row null and adds
        // nothing.
        if (row != null) {
            for (int i = row.getChildCount(); i < columnCount; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }
}
