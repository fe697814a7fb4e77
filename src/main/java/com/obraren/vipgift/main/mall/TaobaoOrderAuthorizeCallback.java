/*
 * Handles the answer of Taobao authorisation for TaobaoOrderListActivity by using its fields
 * directly, so it needs the activity's views to be bound first.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.mall.AuthorizationCallBack;

/** After Taobao authorisation the prompt goes and the order page loads. */
class TaobaoOrderAuthorizeCallback implements AuthorizationCallBack {
    final TaobaoOrderListActivity activity;

    TaobaoOrderAuthorizeCallback(TaobaoOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(boolean success) {
        // A failed authorisation leaves the prompt showing, and the finishing check keeps an
        // activity that is closing from loading the page.
        if (success && !activity.isFinishing()) {
            activity.mAuthorizeLayout.setVisibility(View.GONE);
            activity.loadOrderWebView();
        }
    }
}
