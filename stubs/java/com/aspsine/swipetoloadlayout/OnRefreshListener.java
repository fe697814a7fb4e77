/*
 * Stand-in for com.aspsine:SwipeToLoadLayout (no registry serves it): the refresh callback of the
 * pull-to-refresh layout, called when a pull past the threshold is released.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
