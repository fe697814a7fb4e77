/*
 * Volley listener for ProductDetailTask's master-image request. It reads the "masterImg" URL from
 * the response, stores it for the task's sourceId through UserManager, and hands the URL to a
 * MasterImageTask on a background thread.
 */
package com.obraren.vipgift.main.home.analytics;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.UserManager;

import org.json.JSONObject;

class MasterImageResponseListener implements Response.Listener<JSONObject> {
    final ProductDetailTask outer;

    MasterImageResponseListener(ProductDetailTask outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleMasterImage(response);
    }

    /**
     * 处理主图信息。
     *
     * @param jsonObject 接口返回的数据
     */
    public void handleMasterImage(JSONObject jsonObject) {
        // A null response is ignored.
        if (jsonObject != null) {
            // optString yields an empty string when the key is missing, and the check below treats
            // that the same as no image, so nothing is saved or started.
            String masterImageUrl = jsonObject.optString("masterImg");
            LogUtils2.log("这是sourceId=" + outer.sourceId + "的商品主图url=" + masterImageUrl);
            if (!TextUtils.isEmpty(masterImageUrl)) {
                UserManager.getInstance().saveMasterImageUrl(outer.sourceId, masterImageUrl);
                ThreadHelper.runInBackground(new MasterImageTask(this, masterImageUrl));
            }
        }
    }
}
