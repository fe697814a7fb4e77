package com.obraren.vipgift.main.legendary;

/**
 * Runnable that calls refresh on the given fragment's adapter each time it runs.
 */
class RefreshCouponTask implements Runnable {

    final LegendaryCouponFragment fragment;

    RefreshCouponTask(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.refresh();
    }
}
