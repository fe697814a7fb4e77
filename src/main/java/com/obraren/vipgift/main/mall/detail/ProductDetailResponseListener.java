/*
 * Handles the product detail response. Once the presenter is confirmed not destroyed, it requests
 * reviews and records a successful API request for analytics. It then parses productInfo into a
 * ProductInfo and adds the share URL, the zero countdown, and shop and media data when present.
 * The product is stored on the presenter before the view shows it. Its sourceId then drives
 * follow-up requests for position-based products, for keyword results when the user is logged in,
 * and for the product URL.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.bean.ProductMediaInfo;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailResponseListener implements com.android.volley.Response.Listener {

    final ProductDetailPresenter presenter;

    ProductDetailResponseListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleProductDetail((JSONObject) response);
    }

    public void handleProductDetail(JSONObject response) {
        if(presenter.destroyed){
            return;
        }
        // Reviews are requested before productInfo is checked, so they load even when the product
        // comes back empty.
        presenter.loadReviews();
        //埋点接口访问成功(productInfo接口成功)
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.REQUEST_STATUS, "success");
            jsonObject.put(TrackKeys.REQUEST_PAGE, "商品详情页");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.API_REQUEST, jsonObject);

        String productInfoStr = response.optString("productInfo");
        // An empty or null productInfo shows a null product and starts none of the follow-up requests
        // below.
        if (response.isNull("productInfo") || TextUtils.isEmpty(productInfoStr)) {
            presenter.view.showProduct((ProductInfo) null);
        } else {
            ProductInfo product = JSON.parseObject(productInfoStr, ProductInfo.class);
            product.setShareUrl(presenter.pageTag);
            // optLong yields 0 when zeroCountDown is absent from the response.
            product.setZeroCountDown(response.optLong("zeroCountDown"));
            // The product is stored before showProduct and the follow-up loads, because
            // loadKeywordResult below reads the id back from presenter.product.
            presenter.product = product;
            String shopInfoStr = response.optString("shopInfo");
            if (!TextUtils.isEmpty(shopInfoStr)) {//置入店铺信息
                product.setShopInfo(JSON.parseObject(shopInfoStr, ProductInfo.ShopInfo.class));
            }

            String media = response.optString("productMediaInfos");
            if (!TextUtils.isEmpty(media)) {
                product.setProductMediaInfo(JSON.parseObject(media, ProductMediaInfo.class));
            }

            presenter.view.showProduct(product);
            presenter.loadProductByPosition(product.getSourceId(), 1);
            // The account service is looked up through ARouter by path on every response. Keyword
            // results are requested only when that service reports a login for the presenter's
            // context.
            AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
            if (accountService.isLogin(presenter.context)) {
                presenter.loadKeywordResult(presenter.product.getSourceId());
            }
            presenter.getProductUrl(product.getSourceId());
        }
    }
}
