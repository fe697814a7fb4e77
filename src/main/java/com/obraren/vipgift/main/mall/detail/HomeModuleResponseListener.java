/*
 * Parses moduleDtoList from a response into HomeModuleBean objects and passes them to the view's
 * showHomeModules.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

import java.util.List;

import org.json.JSONObject;

class HomeModuleResponseListener implements com.android.volley.Response.Listener {
    final ProductDetailPresenter presenter;

    HomeModuleResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleModules((JSONObject) response);
    }

    public void handleModules(JSONObject response) {
        // The guard is presenter.destroyed, not a null view. Nothing is shown when the presenter
        // is destroyed, the field is empty, or the parsed list is null or empty. The view is
        // called directly on the delivering thread, without ThreadHelper.
        if (!presenter.destroyed) {
            String moduleStr = response.optString("moduleDtoList");
            if (!TextUtils.isEmpty(moduleStr)) {
                List<HomeModuleBean> res = JSON.parseArray(moduleStr, HomeModuleBean.class);
                if (res != null && res.size() > 0) {
                    presenter.view.showHomeModules(res);
                }
            }
        }
    }
}
