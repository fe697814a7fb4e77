package com.obraren.vipgift.main.collectCenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;
import com.obraren.vipgift.base.orderjson.JsonParams;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

import java.util.List;

class ProductListResponseListener implements Response.Listener<JsonParams> {

    final CollectCenterPresenter presenter;

    ProductListResponseListener(CollectCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonParams response) {
        handleResponse(response);
    }

    public void handleResponse(JsonParams response) {
        if (presenter.view == null) {
            return;
        }
        final List<ClassifyInfosBean> productList = JSON.parseArray(response.optString("productList"), ClassifyInfosBean.class);
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.view.onClassifyDataLoaded(productList);
            }
        });
    }
}
