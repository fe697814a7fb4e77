/*
 * Turns a collection-list response into presenter and view updates. The JSON is parsed into a
 * CollectCenterBean on the calling thread, then every state change runs on the UI thread. Loading
 * always ends first. A success stores the cycle, sets the no-more-data flag when the list is empty
 * or the last page is reached, and passes the bean to the view. A nonzero error code clears that
 * flag, shows the server message and reports the failure.
 */
package com.obraren.vipgift.main.collectCenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.collectCenter.bean.CollectCenterBean;
import com.obraren.vipgift.main.collectCenter.bean.CollectCenterInfo;

import org.json.JSONObject;

/**
 * 我的收藏响应
 */
class CollectCenterResponseListener implements Response.Listener<JSONObject> {

    final CollectCenterPresenter presenter;

    CollectCenterResponseListener(CollectCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        final CollectCenterBean bean = JSON.parseObject(response.toString(), CollectCenterBean.class);
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.finishLoading();
                // A null bean only ends loading and shows a toast; the view gets neither a data
                // callback nor a failure callback.
                if (bean == null) {
                    ToastUtils.showToastRes(presenter.view.getContext(), R.string.network_error_common);
                    return;
                }
                if (bean.getErrCode() == 0 && bean.getData() != null) {  //服务成功将周期赋值给presenter
                    presenter.cycle = bean.getData().getCycle();
                }


                if (bean.getErrCode() == 0) {
                    CollectCenterInfo data = bean.getData();
                    if (data == null || data.getList() == null || data.getList().isEmpty()) {
                        presenter.setNoMoreData(true);
                        presenter.view.onCollectDataLoaded(bean);
                    } else {
                        // For example, currentPage 3 of totalPage 3 marks the end, while page 2 of
                        // 3 leaves the flag as it was, since this branch never sets it back to
                        // false.
                        if (data.getCurrentPage() >= data.getTotalPage()) {
                            presenter.setNoMoreData(true);
                        }
                        presenter.view.onCollectDataLoaded(bean);
                    }
                } else {
                    presenter.setNoMoreData(false);
                    ToastUtils.showToast(presenter.view.getContext(), bean.getErrMsg());
                    presenter.view.onLoadFailed();
                }
            }
        });
    }
}
