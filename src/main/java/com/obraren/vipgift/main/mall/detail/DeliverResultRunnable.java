/*
 * Calls the view's showTitle with null and its own isRefresh flag while the presenter still has a
 * view. Unlike the other deliver runnables, it holds the presenter directly rather than a
 * listener.
 */
package com.obraren.vipgift.main.mall.detail;

class DeliverResultRunnable implements Runnable {
    final ProductDetailPresenter presenter;
    final boolean isRefresh;

    DeliverResultRunnable(ProductDetailPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.showTitle(null, isRefresh);
        }
    }
}
