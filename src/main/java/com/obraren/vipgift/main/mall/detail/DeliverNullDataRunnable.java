/*
 * Calls showTitle with null and the parent listener's isRefresh flag when a response had no data.
 * The call is skipped if no view is attached.
 */
package com.obraren.vipgift.main.mall.detail;

class DeliverNullDataRunnable implements Runnable {
    final DataResponseListener parent;

    DeliverNullDataRunnable(DataResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.presenter.view != null) {
            parent.presenter.view.showTitle(null, parent.isRefresh);
        }
    }
}
