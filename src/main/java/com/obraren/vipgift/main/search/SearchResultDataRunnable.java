/*
 * Handles one batch of search results for SearchResultFragment and tracks it as a search result
 * event. An empty first page starts a retry with the keyword's first word, and an empty later page
 * ends paging. A non-empty batch is tagged, then either replaces the adapter data or is appended.
 * sortState is the next page number: 1 means the first page and -1 means no more pages.
 */
package com.obraren.vipgift.main.search;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultDataRunnable implements Runnable {
    final SearchResultFragment fragment;
    final List products;

    SearchResultDataRunnable(SearchResultFragment fragment, List products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void run() {
        fragment.hideLoading();
        String searchId;
        // Without a recorded start time, the current time in milliseconds becomes the search id,
        // so every product in the batch still gets one.
        if (TextUtils.isEmpty(fragment.searchStartTime)) {
            searchId = String.valueOf(System.currentTimeMillis());
        } else {
            searchId = fragment.searchStartTime;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put(TrackKeys.SEARCH_KEYWORD, fragment.searchKeyword);
            properties.put(TrackKeys.SEARCH_TAB, fragment.pageType
                    == 13800 ? "全部" : "搜券");

            properties.put(TrackKeys.SEARCH_SOURCE, fragment.searchSource);
            properties.put(TrackKeys.SEARCH_ID, searchId);
            properties.put(TrackKeys.SEARCH_CHANNEL, fragment.searchChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (products == null || products.size() == 0) {
            if (fragment.isFirstPage) {
                // no direct result: fall back to searching the first word only
                fragment.clearAdapter();
                fragment.sortEnabled = false;
                fragment.productAdapter.setLoadState(2);
                // Only the text before the first space is retried: "red wool coat" becomes "red",
                // and a keyword with no space is retried unchanged.
                fragment.searchHint = fragment.searchKeyword.split(" ")[0];
                fragment.searchLoader.loadProducts(fragment.searchHint, 1);
                fragment.fadeInList();
            } else {
                fragment.sortState = -1;
                fragment.productAdapter.setLoadState(3);
            }

            try {
                properties.put(TrackKeys.HAS_RESULT, false);
                properties.put(TrackKeys.RESULT_COUNT, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only a sortState of 1 is tracked here; the later-page branch above has just set -1,
            // so only a first-page miss can reach the event.
            if (fragment.sortState == 1) {
                SensorsDataAPI.sharedInstance().track(TrackEvents.SEARCH_RESULT,
                        properties);
            }
        } else {
            if (fragment.isFirstPage) {
                fragment.updateEmptyState();
                fragment.sortEnabled = true;
            }
            try {
                properties.put(TrackKeys.HAS_RESULT, true);
                properties.put(TrackKeys.RESULT_COUNT, products.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < products.size(); i++) {
                ProductInfo product = (ProductInfo) products.get(i);
                product.setItemType(4);
                product.setPageId(fragment.pageType);
                // Positions continue after the adapter's current items, minus one for a header:
                // getItemCount() 11 with a header and i = 2 gives 12.
                product.setPosition(fragment.productAdapter.getItemCount() + i -
                        (fragment.productAdapter.hasHeader() ? 1 : 0));

                product.setSearchId(searchId);
            }

            fragment.productAdapter.setLoadState(1);

            // Page 1 replaces the adapter data and sends the page view and search events; later
            // pages are only appended.
            if (fragment.sortState == 1) {
                fragment.productAdapter.setNewData(products,
                        fragment.searchSource, fragment.searchKeyword);
                fragment.trackSensorsResultPv(products);
                SensorsDataAPI.sharedInstance().track(TrackEvents.SEARCH_RESULT,
                        properties);
            } else {
                fragment.productAdapter.addData(products);
            }

            // A new search scrolls back to the top once, on its first non-empty batch, then clears
            // the flag.
            if (fragment.searchInProgress) {
                fragment.searchInProgress = false;
                fragment.recyclerView.scrollToPosition(0);
            }
        }

        // A totalPage of -1 means the page count is unknown and paging goes on. Otherwise,
        // reaching totalPage sets sortState to -1 and stops loading more. After the first-word
        // retry (sorting off) sortState stays 1, the page that retry asked for, and advances as
        // its pages arrive with products.
        if (fragment.sortEnabled || (products != null && products.size() > 0)) {
            // Example: with totalPage 3, sortState 3 ends paging and sortState 2 becomes 3.
            if (fragment.searchLoader.totalPage != -1 && fragment.sortState >= fragment.searchLoader.totalPage) {
                fragment.sortState = -1;
                fragment.productAdapter.setLoadState(3);
            } else {
                fragment.sortState++;
            }
        }

        // Clearing isFirstPage confines the fade-in and tab selection to the first batch of a
        // search.
        if (fragment.isFirstPage) {
            fragment.isFirstPage = false;
            fragment.fadeInList();
            fragment.selectTab(R.id.comprehensive_btn);
        }
    }
}
