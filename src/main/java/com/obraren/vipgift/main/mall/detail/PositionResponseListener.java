/*
 * Parses one page of recommended products and passes it to the view along with the position the
 * request was made for, so the view can tell which page each reply answers.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.bean.ProductInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * Hands one page ("productList") of the recommended products to the view, with the page it
 * answers.
 */
class PositionResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;
    final int position;

    PositionResponseListener(ProductDetailPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        // Once the presenter is destroyed, the reply is ignored and the view is not touched.
        if (!presenter.destroyed) {
            String listStr = ((JSONObject) response).optString("productList");
            // optString yields an empty string when productList is missing, so a missing list is
            // passed on as null while success is still true.
            List<ProductInfo> list = TextUtils.isEmpty(listStr) ? null : JSON.parseArray(listStr, ProductInfo.class);
            presenter.view.showProductList(true, position, list);
        }
    }
}
