/*
 * After a request error, calls the view's showTitle with null and the listener's isRefresh flag,
 * unless the presenter has no view.
 */
package com.obraren.vipgift.main.mall.detail;

class DeliverFailureRunnable implements Runnable {
    final FailureListener parent;

    DeliverFailureRunnable(FailureListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.presenter.view != null) {
            parent.presenter.view.showTitle(null, parent.isRefresh);
        }
    }
}
