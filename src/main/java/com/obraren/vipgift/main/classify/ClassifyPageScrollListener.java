/*
 * Follows scrolling of a ClassifyPageFragment's list and writes the results into the fragment's
 * fields. When scrolling settles on a visible page, it runs the fragment's idle handling and may
 * load the next page. Every scroll step updates scrollY and flowNum, posts the offset on EventBus,
 * and toggles the tab layout and the flow-number view.
 */
package com.obraren.vipgift.main.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;

import org.greenrobot.eventbus.EventBus;

class ClassifyPageScrollListener extends RecyclerView.OnScrollListener {
    final ClassifyPageFragment fragment;

    ClassifyPageScrollListener(ClassifyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // While the page is hidden, state changes are ignored, including the ClassifyInfosEvent
        // post.
        if (!fragment.isPageHidden()) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.onScrollIdle();
                int visibleItemPosition = fragment.layoutManager.findLastVisibleItemPositions(null)[0];
                int itemCount = fragment.layoutManager.getItemCount();
                // Load the next page once the list is within ten items of its end
                if (itemCount - visibleItemPosition <= 10 && !fragment.presenter.isLoading() && fragment.nextPage > 0) {
                    // With 40 items and the last visible one at 31 the gap is 9, so loading starts
                    // if none is running and nextPage is positive.
                    fragment.loadNextPage();
                }
            }

            EventBus.getDefault().post(new ClassifyInfosEvent(1, fragment.tabId));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollY = fragment.scrollY + dy;
        EventBus.getDefault().post(new ClassifyTabEvent(10, fragment.scrollY));
        // Number of screens scrolled so far, starting at one
        fragment.flowNum = Math.max(1.0F, fragment.scrollY / (fragment.screenHeight * 1.0F) + 1.0F);
        int[] firstCompletelyVisibleItemPositions = fragment.layoutManager.findFirstCompletelyVisibleItemPositions(null);
        if (firstCompletelyVisibleItemPositions[0] != RecyclerView.NO_POSITION) {
            // The tab layout shows once the first fully visible item reaches index 3 for header
            // type 1, or index 2 otherwise.
            int threshold = (fragment.presenter.getHeaderType() == 1) ? 3 : 2;
            if (firstCompletelyVisibleItemPositions[0] >= threshold) {
                fragment.tabLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.tabLayout.setVisibility(View.INVISIBLE);
            }

            int[] visibleItemPositions = fragment.layoutManager.findFirstVisibleItemPositions(null);
            if (visibleItemPositions[0] == 0) {
                View firstItem = fragment.layoutManager.findViewByPosition(0);
                // When item 0 is less than a third of a screen from the edge, the flow-number view
                // is hidden instead of updated.
                if (firstItem != null && Math.abs(firstItem.getTop()) < (DensityUtils.getScreenHeight() / 3)) {
                    fragment.flowNumView.hide();
                } else {
                    fragment.updateFlowNum(dy);
                }
            } else {
                fragment.updateFlowNum(dy);
            }
        }
    }
}
