/*
 * Volley listener that turns the productInfo string in a response into a ProductInfo with fastjson
 * and hands it to MyCartsActivity.publishProduct.
 */
package com.obraren.vipgift.main.mycarts;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.business.bean.ProductInfo;

import org.json.JSONObject;

/*package*/ class ProductInfoListener implements Response.Listener<JSONObject> {
    /*package*/ final MyCartsActivity activity;
    ProductInfoListener(MyCartsActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        handleProductInfo(jsonObject);
    }
    /**
     * 获取商品信息并处理
     */
    public void handleProductInfo(JSONObject response) {
        String productInfoJson = response.optString("productInfo");
        ProductInfo info;
        // A missing or empty productInfo counts as a failed lookup, and publishProduct then
        // receives null, so it has to accept null.
        if (!TextUtils.isEmpty(productInfoJson)) {
            info = JSON.parseObject(productInfoJson, ProductInfo.class);
            activity.publishProduct(info);
        } else {
            //查询失败
            activity.publishProduct(null);
        }
    }
}
