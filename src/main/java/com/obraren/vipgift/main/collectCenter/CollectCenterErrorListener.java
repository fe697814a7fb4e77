/*
 * Handles a failed collection-list request. It prints the error's stack trace, then on the UI
 * thread ends the presenter's loading state, clears its no-more-data flag, shows the common
 * network-error toast and reports the failure to the presenter's view.
 */
package com.obraren.vipgift.main.collectCenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.main.R;

/**
 * 我的收藏响应错误。
 */
class CollectCenterErrorListener implements Response.ErrorListener {

    final CollectCenterPresenter presenter;

    CollectCenterErrorListener(CollectCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.finishLoading();
                presenter.setNoMoreData(false);
                ToastUtils.showToastRes(presenter.view.getContext(), R.string.network_error_common);
                presenter.view.onLoadFailed();
            }
        });
    }
}
