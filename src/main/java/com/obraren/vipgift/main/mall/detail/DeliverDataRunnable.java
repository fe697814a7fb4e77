/*
 * Passes a non-empty data string and the listener's isRefresh flag to the view's showTitle on the
 * UI thread. It does nothing if the presenter's view is null.
 */
package com.obraren.vipgift.main.mall.detail;

class DeliverDataRunnable implements Runnable {
    final DataResponseListener parent;
    final String data;

    DeliverDataRunnable(DataResponseListener parent, String data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void run() {
        if (parent.presenter.view != null) {
            parent.presenter.view.showTitle(data, parent.isRefresh);
        }
    }
}
