/*
 * Sends a product-tracking event for a ProductInfo shown inside a home module, or outside any
 * module when module is null. run first resolves the page and module fields, then fills a
 * JSONObject and passes it to the Sensors Analytics track with TrackEvents.PRODUCT_TRACK. The
 * product is read on every path, so it must be non-null, while the module is optional.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeModuleTrackTask implements Runnable {
    final HomeModuleBean module;
    final ProductInfo product;
    final String category;
    final Context context;

    HomeModuleTrackTask(HomeModuleBean module, ProductInfo product, String category, Context context) {
        this.module = module;
        this.product = product;
        this.category = category;
        this.context = context;
    }

    @Override
    public void run() {
        // With a module, the page id, page name and source path come from it. Without one they
        // come from the product, and the module id and name become empty strings; for example, a
        // null module with page id 12 sends PAGE_ID "12" and MODULE_ID "".
        String tabId = (module != null) ? String.valueOf(module.getTabId()) : String.valueOf(product.getPageId());
        String tabName = (module != null) ? module.getTabTitle() : product.getPageTitleName();
        String moduleId = (module != null) ? String.valueOf(module.getModuleId()) : "";
        String moduleName = (module != null) ? module.getTitle() : "";
        String sourcePath = (module != null) ? module.getSourcePath() : product.getSourcePath();
        JSONObject jsonObject = new JSONObject();
        try {
            // 专题模块id
            jsonObject.put(TrackKeys.MODULE_ID, moduleId);
            // 专题模块名称
            jsonObject.put(TrackKeys.MODULE_NAME, moduleName);
            jsonObject.put(TrackKeys.PAGE_ID, tabId);
            jsonObject.put(TrackKeys.PAGE_NAME, tabName);
            // Falls back to the product's numeric id, as a string, when the source id is null or
            // empty.
            if (!TextUtils.isEmpty(product.getSourceId())) {
                jsonObject.put(TrackKeys.PRODUCT_ID, product.getSourceId());
            } else {
                jsonObject.put(TrackKeys.PRODUCT_ID, String.valueOf(product.getId()));
            }
            jsonObject.put(TrackKeys.PRODUCT_TITLE, product.getTitle());
            jsonObject.put(TrackKeys.POSITION, String.valueOf(product.getPosition()));
            // BELONG is omitted rather than sent empty.
            if (!TextUtils.isEmpty(product.getBelong())) {
                jsonObject.put(TrackKeys.BELONG, product.getBelong());
            }

            jsonObject.put(TrackKeys.CAT_ROOT_NAME, product.getCatRootName());
            jsonObject.put(TrackKeys.CAT_LEAF_NAME, product.getCatLeafName());
            jsonObject.put(TrackKeys.CAT_THIRD_NAME, product.getCatThirdName());
            // 商品种类
            jsonObject.put(TrackKeys.PRODUCT_TYPE, category);

            jsonObject.put(TrackKeys.SOURCE_PATH, sourcePath);

            if (product.isHasCoupon()) {
                // This is the coupon saving, rounded: a final price of 25.0 and a coupon price of
                // 19.6 give about 5.4, reported as 5.
                long discount = Math.round(product.getFinalPrice() - product.getCouponFinalPrice());
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, discount);//优惠券面额
            } else {
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, 0);
            }

            // The coupon price wins whenever it is above zero, regardless of isHasCoupon;
            // otherwise the regular final price is sent.
            double finalPrice = product.getCouponFinalPrice() > 0 ? product.getCouponFinalPrice() : product.getFinalPrice();
            jsonObject.put(TrackKeys.FINAL_PRICE, finalPrice);//实际售价：如果有优惠券，传券后价，没有传商品原价

            jsonObject.put(TrackKeys.PURCHASE_TYPE, UserManager.getInstance().isZeroBuy(context) ? "0元购商品" : "普通商品");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracked even after a JSONException, in which case the keys after the failing put are
        // missing.
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_TRACK, jsonObject);
    }
}
