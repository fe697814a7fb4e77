/*
 * Follows a LegendaryCouponFragment's list scrolling and keeps scroll-driven state and views in
 * step. onScrolled keeps a running vertical offset, derives a scroll-depth factor, allows
 * pull-to-refresh only near the top, shows or hides the position counter and shifts the background
 * image. A change of scroll state cancels the pending sign-up tip. Going idle schedules a reload
 * and the tip again, and dragging animates the sign-up view.
 */
package com.obraren.vipgift.main.legendary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;

import org.greenrobot.eventbus.EventBus;

class ScrollListener extends RecyclerView.OnScrollListener {

    final LegendaryCouponFragment fragment;

    ScrollListener(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.flowScrollY += dy;
        if (fragment.title.equals("今日推荐")){
            EventBus.getDefault().post(new ClassifyTabEvent(10, Integer.valueOf(fragment.flowScrollY)));

        }
        // Example: flowScrollY 1500 and contentHeight 1000 give 1.5 + 1.0 = 2.5. The max keeps the
        // value at 1.0 when the offset is negative.
        fragment.scaleFactor = Math.max(1.0f, fragment.flowScrollY / (fragment.contentHeight * 1f) + 1.0f);

        if (fragment.flowScrollY > 5) {
            fragment.mRefreshLayout.setRefreshEnabled(false);
        } else {
            fragment.mRefreshLayout.setRefreshEnabled(true);
        }

        // The counter hides while item 0 is shown with its top within a third of the screen
        // height. Otherwise updateFlowNum gets the delta.
        if (fragment.layoutManager.findFirstVisibleItemPosition() == 0) {
            View firstChild = fragment.layoutManager.findViewByPosition(0);
            if (firstChild != null &&
                    Math.abs(firstChild.getTop()) < DensityUtils.getScreenHeight() / 3) {
                fragment.mFlowNumView.hide();
            } else {
                fragment.updateFlowNum(dy);
            }
        } else {
            fragment.updateFlowNum(dy);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.mBackgroundImageView.getLayoutParams();
        // The background moves against the scroll. The new margin is applied only while its size
        // stays under the image's height.
        params.topMargin -= dy;
        if (Math.abs(params.topMargin) < fragment.mBackgroundImageView.getHeight()) {
            fragment.mBackgroundImageView.setLayoutParams(params);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.handler.removeCallbacks(fragment.signUpTipRunnable);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.reloadDelayed();
            fragment.showSignUpTipDelayed();
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.animateSignUpView();
        }
    }
}
