package com.obraren.vipgift.main.legendary;

import com.obraren.vipgift.main.view.CommonFlowNumView;

/**
 * Callback from the flow-number view that jumps the list to its first item and resets the
 * fragment's running scroll offset to 0 to match.
 */
class ScrollToTopListener implements CommonFlowNumView.FlowNumCallback {

    final LegendaryCouponFragment fragment;

    ScrollToTopListener(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void resetToTop() {
        fragment.flowScrollY = 0;
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
