/*
 * On a back-to-top click, resets the scroll distance that SearchFragmentScrollListener accumulates
 * and jumps the list to its first item.
 */
package com.obraren.vipgift.main.search;

import com.obraren.vipgift.main.view.CommonFlowNumView;

class SearchFragmentFlowNumListener implements CommonFlowNumView.FlowNumCallback {
    final SearchFragment fragment;

    SearchFragmentFlowNumListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackTopClick() {
        fragment.scrollDistance = 0;
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
