/*
 * Shows a coverflow module as a row of item cells and rotates them: after each bind a task that
 * reposts itself moves the first cell to the end every 3000 ms until stopAutoPlay removes it.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.List;

/**
 * 画廊banner模块: its pages in one row; while auto play runs, the first page moves to the end every 3 seconds.
 */
public class BannerCoverflowHolder extends HomeModuleHolder {

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            LinearLayout row = (LinearLayout) mItems.getChildAt(0);
            // With no row or at most one cell nothing moves, but the task still reposts itself.
            if (row != null && row.getChildCount() > 1) {
                View first = row.getChildAt(0);
                row.removeViewAt(0);
                row.addView(first);
            }
            itemView.postDelayed(this, 3000);
        }
    };

    public BannerCoverflowHolder(View itemView) {
        super(itemView, 0);
    }

    public void bindData(List<HomeItemBean> items, int tabType) {
        bindItems(items);
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Removing any pending run first keeps at most one rotation queued, so repeated binds do
        // not speed it up.
        stopAutoPlay();
        itemView.postDelayed(next, 3000);
    }

    public void stopAutoPlay() {
        itemView.removeCallbacks(next);
    }
}
