/*
 * Retry action for the error view: it shows the error view's own loading state and asks the
 * fragment's presenter for product page 1.
 */
package com.obraren.vipgift.main.collectCenter;

import android.view.View;

class CollectCenterRetryClickListener implements View.OnClickListener {

    final CollectCenterFragment fragment;

    CollectCenterRetryClickListener(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mErrorView.showLoading();
        // presenter exists once the fragment's view is created, which is also when this listener
        // is attached.
        fragment.presenter.loadCollectList(1);
    }
}
