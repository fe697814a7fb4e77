/*
 * Paging scroll listener for SearchResultFragment. Every scroll state change posts a
 * ClassifyInfosEvent. When scrolling stops near the end and no load is running, it asks
 * searchLoader for page sortState and marks the adapter as loading. The request is the full query
 * for the current tab or, when sorting is off, the first-word searchHint.
 */
package com.obraren.vipgift.main.search;

import android.support.v7.widget.RecyclerView;

import com.obraren.vipgift.main.event.ClassifyInfosEvent;

import org.greenrobot.eventbus.EventBus;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultFragment fragment;

    SearchResultScrollListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        EventBus.getDefault().post(new ClassifyInfosEvent(1, fragment.pageType));

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int itemCount = fragment.productLayoutManager.getItemCount();
            // Loads once the last visible position is within seven of the end: with 30 items,
            // position 23 or later. sortState must also be positive; -1 marks that no pages
            // remain.
            if (fragment.productLayoutManager.findLastVisibleItemPosition() >= itemCount - 7 &&
                    !fragment.productAdapter.isLoading() && fragment.sortState > 0) {
                if (fragment.sortEnabled) {
                    // Page type 13801 passes tmallSearchType and any other page type passes
                    // searchType; the other arguments are the same.
                    if (fragment.pageType == 13801) {
                        fragment.searchLoader.loadProducts(fragment.tmallSearchType, fragment.searchKeyword,
                                fragment.currentTab, fragment.getRequestPage(fragment.currentTab),
                                fragment.sortState, fragment.tmallFilter, fragment.minPrice,
                                fragment.maxPrice, fragment.sourceFlag);
                    } else {
                        fragment.searchLoader.loadProducts(fragment.searchType, fragment.searchKeyword,
                                fragment.currentTab, fragment.getRequestPage(fragment.currentTab),
                                fragment.sortState, fragment.tmallFilter, fragment.minPrice,
                                fragment.maxPrice, fragment.sourceFlag);
                    }

                    fragment.productAdapter.setLoadState(2);
                } else {
                    fragment.searchLoader.loadProducts(fragment.searchHint, fragment.sortState);
                    fragment.productAdapter.setLoadState(2);
                }
            }
        }
    }
}
