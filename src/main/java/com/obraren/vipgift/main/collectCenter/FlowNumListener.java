/*
 * Answers the floating counter's back-to-top request by jumping the list straight to position 0,
 * with no smooth scroll.
 */
package com.obraren.vipgift.main.collectCenter;

import com.obraren.vipgift.main.view.CommonFlowNumView;

/**
 * 浮动计数的回到顶部。
 */
class FlowNumListener implements CommonFlowNumView.FlowNumCallback {

    final CollectCenterFragment fragment;

    FlowNumListener(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void resetToTop() {
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
