/*
 * Handles the server reply to a cart upload that looks for a matching product. A non-empty
 * productInfo string posts CollectionEvent(3). When the upload was started with the dialog flag
 * and an activity, it also parses the product, records a recommendation with count 1 and queues
 * the dialog on the UI thread. An empty reply under the same condition records count 0.
 */
package com.obraren.vipgift.main.mall.service;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.event.CollectionEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class CartProductResponseListener implements Response.Listener<JSONObject> {

    final MallServiceImpl service;

    /**
     * Carries the dialog flag passed to uploadTaobaoCartsToCollect; tracking and the dialog only
     * happen when it is true and activity is non-null.
     */
    final boolean isCartUpload;
    final Activity activity;

    CartProductResponseListener(MallServiceImpl service, boolean isCartUpload, Activity activity) {
        this.service = service;
        this.isCartUpload = isCartUpload;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleProductResponse(response);
    }

    public void handleProductResponse(JSONObject response) {
        String productInfo = response.optString("productInfo");
        if (!TextUtils.isEmpty(productInfo)) {
            EventBus.getDefault().post(new CollectionEvent(3));

            if (isCartUpload && activity != null) {
                ProductInfo info = JSON.parseObject(productInfo, ProductInfo.class);
                service.trackCartRecommend(info.getTitle(), 1);

                // The dialog is posted through ThreadHelper.runOnUiThread so that it is shown on
                // the UI thread.
                ThreadHelper.runOnUiThread(new ShowProductDialogTask(this, info));
            }
        } else {
            if (isCartUpload && activity != null) {
                service.trackCartRecommend("", 0);
            }
        }
    }
}
