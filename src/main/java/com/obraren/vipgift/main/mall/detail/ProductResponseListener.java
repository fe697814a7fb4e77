package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.bean.ProductInfo;

import org.json.JSONObject;

/**
 * Hands the "productInfo" of a product info reply to the view; an empty one shows a null product.
 */
class ProductResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;

    ProductResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        if (presenter.destroyed) {
            return;
        }
        String productInfoStr = ((JSONObject) response).optString("productInfo");
        presenter.product = TextUtils.isEmpty(productInfoStr) ? null : JSON.parseObject(productInfoStr, ProductInfo.class);
        presenter.view.showProduct(presenter.product);
    }
}
