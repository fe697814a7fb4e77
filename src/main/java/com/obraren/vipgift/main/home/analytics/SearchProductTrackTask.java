/*
 * Sends a product-tracking event for a product in search results, adding the search keyword, query
 * and filter type to the usual product fields. run fills a JSONObject, replaces empty values with
 * a fixed search label, and passes it to the Sensors Analytics track with
 * TrackEvents.PRODUCT_TRACK. The page name and the filter tab are fixed literals, and the two
 * scores are added only when positive.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchProductTrackTask implements Runnable {
    final ProductInfo product;
    final String keyword;
    final String query;
    final String filterType;
    final Context context;

    SearchProductTrackTask(ProductInfo product, String keyword, String query, String filterType, Context context) {
        this.product = product;
        this.keyword = keyword;
        this.query = query;
        this.filterType = filterType;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TrackKeys.PAGE_NAME, "搜索页");
            jsonObject.put(TrackKeys.PRODUCT_ID, product.getSourceId());
            jsonObject.put(TrackKeys.PRODUCT_TITLE, product.getTitle());
            jsonObject.put(TrackKeys.POSITION, String.valueOf(product.getPosition()));
            // These are put as given first; the checks below overwrite any that are null or empty.
            jsonObject.put(TrackKeys.CAT_ROOT_NAME, product.getCatRootName());
            jsonObject.put(TrackKeys.CAT_LEAF_NAME, product.getCatLeafName());
            jsonObject.put(TrackKeys.CAT_THIRD_NAME, product.getCatThirdName());

            // A null or empty keyword sends the same fixed label for both PRODUCT_TYPE and
            // SEARCH_KEYWORD; otherwise the keyword fills both.
            if (TextUtils.isEmpty(keyword)) {
                jsonObject.put(TrackKeys.PRODUCT_TYPE, "搜索");
                jsonObject.put(TrackKeys.SEARCH_KEYWORD, "搜索");
            } else {
                jsonObject.put(TrackKeys.PRODUCT_TYPE, keyword);
                jsonObject.put(TrackKeys.SEARCH_KEYWORD, keyword);
            }

            // JSONObject.put replaces the earlier value for the same key, so an empty root name
            // ends up as the label while a non-empty one is kept.
            if (TextUtils.isEmpty(product.getCatRootName())) {
                jsonObject.put(TrackKeys.CAT_ROOT_NAME, "搜索");
            }

            if (TextUtils.isEmpty(product.getCatLeafName())) {
                jsonObject.put(TrackKeys.CAT_LEAF_NAME, "搜索");
            }

            if (TextUtils.isEmpty(product.getCatThirdName())) {
                jsonObject.put(TrackKeys.CAT_THIRD_NAME, "搜索");
            }
            jsonObject.put(TrackKeys.SOURCE_PATH, product.getSourcePath());

            if (product.isHasCoupon()) {
                // This is the coupon saving rounded to a long: 12.8 minus 9.9 gives about 2.9,
                // reported as 3.
                long discount = Math.round(product.getFinalPrice() - product.getCouponFinalPrice());
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, discount);
            } else {
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, 0);
            }

            // FILTER_TAB is always the same fixed label, while the query and filterType are sent
            // as passed in.
            jsonObject.put(TrackKeys.FILTER_TAB, "全部");
            jsonObject.put(TrackKeys.SEARCH_QUERY, query);
            jsonObject.put(TrackKeys.FILTER_TYPE, filterType);
            // The coupon price wins whenever it is above zero, even without isHasCoupon; a coupon
            // price of 0 falls back to the regular final price.
            double finalPrice = product.getCouponFinalPrice() > 0 ? product.getCouponFinalPrice() : product.getFinalPrice();
            jsonObject.put(TrackKeys.FINAL_PRICE, finalPrice);

            jsonObject.put(TrackKeys.PURCHASE_TYPE, UserManager.getInstance().isZeroBuy(context) ? "0元购商品" : "普通商品");
            // 商品分数，仅大于0时上报
            if (product.getProductScore() > 0) {
                jsonObject.put("product_score", product.getProductScore());
            }
            // 搜索关键词分数，仅大于0时上报
            if (product.getSearchKeywordScore() > 0) {
                jsonObject.put("search_keyword_score", product.getSearchKeywordScore());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, carrying only the keys put before the failure.
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_TRACK, jsonObject);
    }
}
