/*
 * Delivers a product list from a response to the presenter's view. The array under the
 * infosBeanList key is parsed into ClassifyInfosBean objects, which are then handed to
 * onClassifyDataLoaded on the UI thread.
 */
package com.obraren.vipgift.main.collectCenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;
import org.json.JSONObject;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

import java.util.List;

class ProductListResponseListener implements Response.Listener<JSONObject> {

    final CollectCenterPresenter presenter;

    ProductListResponseListener(CollectCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // With no view attached, the response is dropped before parsing; the view is read again
        // inside the runnable, after this check.
        if (presenter.view == null) {
            return;
        }
        final List<ClassifyInfosBean> productList = JSON.parseArray(response.optString("infosBeanList"), ClassifyInfosBean.class);
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.view.onClassifyDataLoaded(productList);
            }
        });
    }
}
