/*
 * Drives the cart page's UI from WebView navigation by reading and writing MyCartsActivity fields
 * directly. onPageStarted marks a rebate search as running and clears sourceId. onPageFinished
 * takes the id query parameter as sourceId, searches for a rebate when a user is logged in,
 * updates the tips and clears the running flag. While isPageActive is set, it also starts cart
 * analysis timed with an AnalysisCallback.
 */
package com.obraren.vipgift.main.mycarts;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.vipgift.business.mall.AnalysisCartsManager;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;

class CartsWebViewClient extends WebViewClient {
    final MyCartsActivity activity;

    CartsWebViewClient(MyCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.isSearchingRebate = true;
        activity.sourceId = "";
        // The panels are hidden only when a productId is already recorded and the new url differs
        // from it; on the first load productId is empty, so the panels are shown and
        // faqProductPrice resets to 0.0.
        if (!TextUtils.isEmpty(activity.productId) && !activity.productId.equals(url)) {
            activity.mMyCartsCouponView.setVisibility(View.GONE);
            activity.mTitleBar.getRightLayout().setVisibility(View.GONE);
        } else {
            activity.mTitleBar.getRightLayout().setVisibility(View.VISIBLE);
            activity.mMyCartsCouponView.setVisibility(View.VISIBLE);
            activity.hideTips();
            activity.faqProductPrice = 0.0;
            activity.mIvLike.setImageResource(R.drawable.icon_like_normal);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {

        // 从 url 参数中取商品 id
        if (url.contains("?") && url.contains("id")) {
            String[] urlParts = url.split("\\?");
            String paramsContent = urlParts.length > 1 ? urlParts[1] : "";
            if (!TextUtils.isEmpty(paramsContent)) {
                String[] params = paramsContent.split("&");
                for (String param : params) {
                    String[] keyParams = param.split("=");
                    if (!TextUtils.isEmpty(keyParams[0]) && keyParams[0].equals("id")) {
                        activity.sourceId = keyParams.length > 1 ? keyParams[1] : "";
                        if (!TextUtils.isEmpty(activity.sourceId)) {
                            EventTracker.getInstance(activity).track("show", "detail_product_show", activity.sourceId);
                        }
                        if (NetRequestHelper.getUserInfo() != null) {
                            activity.searchRebate();
                        }
                        break;
                    }
                }
            }
        }
        // The first finished url becomes productId, which onPageStarted compares against later
        // navigations.
        if (TextUtils.isEmpty(activity.productId)) {
            activity.productId = url;
        }
        // shopId holds the coupon url set by RebateRunnable; any other page clears it and shows a
        // nonzero faqProductPrice again.
        if (TextUtils.isEmpty(activity.shopId) || (!TextUtils.isEmpty(activity.shopId) && !activity.shopId.equals(url))) {
            activity.shopId = "";
            if (activity.faqProductPrice != 0.0) {
                activity.showTips("\u786e\u8ba4\u6536\u8d27\u540e\u9886\u53d6\u8865\u8d34 \u8fd4\u00a5" + activity.faqProductPrice, true);
            }
        } else {
            activity.showRebateSearching("\u70b9\u51fb\u9886\u5238\u540e\u8fd4\u5229\u751f\u6548");
        }
        activity.isSearchingRebate = false;
        super.onPageFinished(view, url);
        // The flag is cleared before the analysis starts, so it runs once each time the flag is
        // set.
        if (activity.isPageActive) {
            activity.isPageActive = false;
            final long l = System.currentTimeMillis();
            AnalysisCartsManager.getInstance(activity)
                    .setCallBack(new AnalysisCallback(this, l))
                    .onPageFinish(activity.mWebView);
        }
    }
}
