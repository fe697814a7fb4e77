/*
 * Scroll listener for SearchFragment's list. onScrolled keeps a running scroll distance and turns
 * it into a screen count. It allows pull-to-refresh only near the top and either hides the flow
 * number view or passes it the scroll delta. onScrollStateChanged acts only while the fragment is
 * visible: it posts a ClassifyInfosEvent and, when scrolling stops near the end of the list,
 * requests the next page and tracks a load-more event.
 */
package com.obraren.vipgift.main.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SearchFragmentScrollListener extends RecyclerView.OnScrollListener {
    final SearchFragment fragment;

    SearchFragmentScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.scrollDistance += dy;
        // The screen count is distance over page height plus one, never below 1: pageHeight 1000
        // and scrollDistance 2500 give 3.5, and a distance of -300 gives 1.
        fragment.screenNum = Math.max(1f, (float) fragment.scrollDistance / (fragment.pageHeight * 1f) + 1f);
        // Refresh stays enabled only within 5 pixels of the top, so a pull gesture mid-list does
        // not refresh.
        if (fragment.scrollDistance > 5) fragment.mRefreshLayout.setEnableRefresh(false);
        else fragment.mRefreshLayout.setEnableRefresh(true);
        if (fragment.layoutManager.findFirstVisibleItemPosition() == 0) {
            View child = fragment.layoutManager.findViewByPosition(0);
            // near the top of the list the flow number view is hidden
            if (child != null && Math.abs(child.getTop()) < DensityUtils.getScreenHeight() / 3) {
                fragment.mFlowNumView.hide();
            } else {
                fragment.onListScrolled(dy);
            }
        } else fragment.onListScrolled(dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!fragment.hidden) {
            EventBus.getDefault().post(new ClassifyInfosEvent(1, fragment.pageId));

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.onScrollIdle();
                int itemCount = fragment.layoutManager.getItemCount();
                // Loads ahead once the last visible position is within four of the end: with 20
                // items, position 16 or later triggers. No load starts while one is running, when
                // nextPage is 0 or less, or while pageData is null.
                if (fragment.layoutManager.findLastVisibleItemPosition() >= itemCount - 4 && !fragment.adapter.isLoadingMore() &&
                        fragment.nextPage > 0 && fragment.pageData != null) {
                    fragment.presenter.loadPage(fragment.nextPage);
                    fragment.adapter.setLoadState(2);
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put(TrackKeys.PAGE_ID, fragment.pageId);
                        properties.put(TrackKeys.PAGE_TITLE, fragment.pageTitle);
                        properties.put(TrackKeys.PAGE_NUMBER, fragment.nextPage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().track(TrackEvents.LOAD_MORE,
                            properties);
                }
            }
        }

    }

}
