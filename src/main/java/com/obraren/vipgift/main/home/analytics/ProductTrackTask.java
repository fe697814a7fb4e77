/*
 * Sends a product-tracking event for a ProductInfo listed under a tab, using the caller's tab
 * title as the module name and the page title as the page name. run fills a JSONObject and passes
 * it to the Sensors Analytics track with TrackEvents.PRODUCT_TRACK. A JSONException stops the
 * filling, but the partial object is still sent.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductTrackTask implements Runnable {
    final String tabTitle;
    final String pageTitle;
    final ProductInfo product;
    final String category;
    final Context context;

    ProductTrackTask(String tabTitle, String pageTitle, ProductInfo product, String category, Context context) {
        this.tabTitle = tabTitle;
        this.pageTitle = pageTitle;
        this.product = product;
        this.category = category;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            // No module id, page id or BELONG is set, and the product id is the source id as is,
            // with no fallback to the numeric id.
            jsonObject.put(TrackKeys.MODULE_NAME, tabTitle);
            jsonObject.put(TrackKeys.PAGE_NAME, pageTitle);
            jsonObject.put(TrackKeys.PRODUCT_ID, product.getSourceId());
            jsonObject.put(TrackKeys.PRODUCT_TITLE, product.getTitle());
            jsonObject.put(TrackKeys.POSITION, String.valueOf(product.getPosition()));
            jsonObject.put(TrackKeys.CAT_ROOT_NAME, product.getCatRootName());
            jsonObject.put(TrackKeys.CAT_LEAF_NAME, product.getCatLeafName());
            jsonObject.put(TrackKeys.CAT_THIRD_NAME, product.getCatThirdName());
            jsonObject.put(TrackKeys.PRODUCT_TYPE, category);
            jsonObject.put(TrackKeys.SOURCE_PATH, product.getSourcePath());
            if (product.isHasCoupon()) {
                // This is the coupon saving rounded to a long: 39.0 minus 29.5 gives 9.5, reported
                // as 10.
                long discount = Math.round(product.getFinalPrice() - product.getCouponFinalPrice());
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, discount);//优惠券面额
            } else {
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, 0);
            }

            // The coupon price wins whenever it is above zero, even without isHasCoupon; a coupon
            // price of 0 reports the regular final price.
            double finalPrice = product.getCouponFinalPrice() > 0 ? product.getCouponFinalPrice() : product.getFinalPrice();
            jsonObject.put(TrackKeys.FINAL_PRICE, finalPrice);//实际售价：如果有优惠券，传券后价，没有传商品原价

            // The purchase type is one of two fixed labels, chosen by the current user's zero-buy
            // state from UserManager rather than by the product.
            jsonObject.put(TrackKeys.PURCHASE_TYPE, UserManager.getInstance().isZeroBuy(context) ? "0元购商品" : "普通商品");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_TRACK, jsonObject);
    }
}
