/*
 * Builds one product-tracking event from a ClassifyInfosBean and sends it through the Sensors
 * Analytics SDK when the task is run. The constructor only captures the bean, the category string
 * and a Context. run reads them once, fills a JSONObject with ids, names, category paths and
 * prices, then calls track with TrackEvents.PRODUCT_TRACK. A JSONException stops the filling, but
 * the partly built object is still tracked.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are final and each run call builds and sends a fresh event, so running the same task
 * twice reports the product twice.
 */
final class ClassifyTagTrackTask implements Runnable {
    final ClassifyInfosBean info;
    final String category;
    final Context context;

    ClassifyTagTrackTask(ClassifyInfosBean info, String category, Context context) {
        this.info = info;
        this.category = category;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject jsonObject1 = new JSONObject();
        try {
            // 专题模块id
            jsonObject1.put(TrackKeys.MODULE_ID, info.getTagId());
            // 专题模块名称
            jsonObject1.put(TrackKeys.MODULE_NAME, info.getTagText());
            jsonObject1.put(TrackKeys.PAGE_ID, info.getTabId());
            jsonObject1.put(TrackKeys.PAGE_NAME, info.getPageTitle());
            jsonObject1.put(TrackKeys.PRODUCT_ID, info.getSourceId());
            jsonObject1.put(TrackKeys.PRODUCT_TITLE, info.getTitle());
            jsonObject1.put(TrackKeys.POSITION, info.getPosition());
            // BELONG is left out entirely when the bean's value is null or empty, rather than sent
            // as an empty value.
            if (!TextUtils.isEmpty(info.getBelong())) {
                jsonObject1.put(TrackKeys.BELONG, info.getBelong());
            }

            jsonObject1.put(TrackKeys.CAT_ROOT_NAME, info.getCatRootName());
            jsonObject1.put(TrackKeys.CAT_LEAF_NAME, info.getCatLeafName());
            jsonObject1.put(TrackKeys.CAT_THIRD_NAME, info.getCatThirdName());
            // 商品种类
            jsonObject1.put(TrackKeys.PRODUCT_TYPE, category);
            jsonObject1.put(TrackKeys.SOURCE_PATH, info.getSourcePath());
            if (info.isHasCoupon()) {
                // The discount is the price drop from the coupon, rounded to a whole long: 59.9
                // minus 49.9 gives about 10.0, reported as 10.
                long discount = Math.round(info.getFinalPrice() - info.getCouponFinalPrice());
                jsonObject1.put(TrackKeys.DISCOUNT_AMOUNT, discount);//优惠券面额
            } else {
                jsonObject1.put(TrackKeys.DISCOUNT_AMOUNT, 0);
            }

            // This is chosen independently of isHasCoupon: any coupon price above zero wins, so a
            // coupon price of 49.9 reports 49.9, and a coupon price of 0 falls back to the regular
            // final price.
            double finalPrice = info.getCouponFinalPrice() > 0 ? info.getCouponFinalPrice() : info.getFinalPrice();
            jsonObject1.put(TrackKeys.FINAL_PRICE, finalPrice);//实际售价：如果有优惠券，传券后价，没有传商品原价

            // The purchase type is one of two fixed labels, picked by the current user's zero-buy
            // state from UserManager and not by the item.
            jsonObject1.put(TrackKeys.PURCHASE_TYPE, UserManager.getInstance().isZeroBuy(context) ? "0元购商品" : "普通商品");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_TRACK, jsonObject1);
    }
}
