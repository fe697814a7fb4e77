/*
 * Builds and sends a product-tracking event for a HomeItemBean shown on the home page. run fills a
 * JSONObject in one pass and then calls the Sensors Analytics track with
 * TrackEvents.PRODUCT_TRACK. A later put for the same key replaces the earlier value, which is how
 * the category defaults below override the bean's own values. Unlike the other track tasks, it
 * derives prices from the origin and sale prices, and it chooses PRODUCT_TYPE and PRODUCT_SOURCE
 * itself from the item's flags and belong value.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeItemTrackTask implements Runnable {
    final HomeItemBean item;
    final Context context;

    HomeItemTrackTask(HomeItemBean item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Numeric ids and the position are sent as strings through String.valueOf.
            jsonObject.put(TrackKeys.MODULE_ID, String.valueOf(item.getModuleId()));
            jsonObject.put(TrackKeys.MODULE_NAME, item.getModuleName());
            jsonObject.put(TrackKeys.PAGE_ID, String.valueOf(item.getPageId()));
            jsonObject.put(TrackKeys.PAGE_NAME, item.getPageName());
            // The source id is preferred; only when it is null or empty is the item's own id sent
            // instead, as a string.
            if (!TextUtils.isEmpty(item.getSourceId())) {
                jsonObject.put(TrackKeys.PRODUCT_ID, item.getSourceId());
            } else {
                jsonObject.put(TrackKeys.PRODUCT_ID, String.valueOf(item.getId()));
            }
            jsonObject.put(TrackKeys.PRODUCT_TITLE, item.getTitle());
            jsonObject.put(TrackKeys.POSITION, String.valueOf(item.getPosition()));
            jsonObject.put(TrackKeys.CAT_ROOT_NAME, item.getCatRootName());
            jsonObject.put(TrackKeys.CAT_LEAF_NAME, item.getCatLeafName());
            jsonObject.put(TrackKeys.CAT_THIRD_NAME, item.getCatThirdName());
            jsonObject.put(TrackKeys.BELONG, item.getBelong());

            // 给商品增加商品来源
            jsonObject.put(TrackKeys.SOURCE_PATH, item.getSourcePath());

            // The discount branch needs a non-null origin price that differs from a positive sale
            // price. For example, origin 99.0 and sale 79.5 give round(19.5), reported as 20, with
            // 79.5 as the final price.
            if (item.getOriginPrice() != null && item.getOriginPrice() != item.getSalePrice() && item.getSalePrice() > 0) {
                int discount = (int) Math.round(item.getOriginPrice() - item.getSalePrice());
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, discount);
                double finalPrice = item.getSalePrice() > 0 ? item.getSalePrice() : item.getOriginPrice();
                jsonObject.put(TrackKeys.FINAL_PRICE, finalPrice);
            } else {
                jsonObject.put(TrackKeys.DISCOUNT_AMOUNT, 0);
                // Otherwise no discount is reported, and the final price is the origin price when
                // present, else the sale price; a null origin with sale 30.0 reports 30.0.
                double finalPrice = (item.getOriginPrice() != null) ? item.getOriginPrice() : item.getSalePrice();
                jsonObject.put(TrackKeys.FINAL_PRICE, finalPrice);
            }

            // The flags are checked in order, so an item marked as both home flow and banner is
            // typed as home flow.
            if (item.isHomeFlow()) {
                jsonObject.put(TrackKeys.PRODUCT_TYPE, "首页瀑布流");

                if (TextUtils.isEmpty(item.getBelong())) {
                    jsonObject.put(TrackKeys.PRODUCT_SOURCE, "3");
                } else {
                    // Belong is parsed as an integer. Codes -4, -3, -2 and 0 map to source values
                    // "2", "1", "0" and "4", and any other code maps to "3", the same value an
                    // empty belong gets. For example, "-3" gives "1" and "7" gives "3".
                    switch (Integer.valueOf(item.getBelong())) {
                        case -4:
                            jsonObject.put(TrackKeys.PRODUCT_SOURCE, "2");
                            break;
                        case -3:
                            jsonObject.put(TrackKeys.PRODUCT_SOURCE, "1");
                            break;
                        case -2:
                            jsonObject.put(TrackKeys.PRODUCT_SOURCE, "0");
                            // For code -2, each empty category name is replaced by the same fixed
                            // label, overwriting the empty value put above; non-empty names are
                            // kept.
                            if (TextUtils.isEmpty(item.getCatRootName())) {
                                jsonObject.put(TrackKeys.CAT_ROOT_NAME, "淘宝");
                            }
                            if (TextUtils.isEmpty(item.getCatLeafName())) {
                                jsonObject.put(TrackKeys.CAT_LEAF_NAME, "淘宝");
                            }
                            if (TextUtils.isEmpty(item.getCatThirdName())) {
                                jsonObject.put(TrackKeys.CAT_THIRD_NAME, "淘宝");
                            }
                            break;
                        case 0:
                            jsonObject.put(TrackKeys.PRODUCT_SOURCE, "4");
                            break;
                        default:
                            jsonObject.put(TrackKeys.PRODUCT_SOURCE, "3");
                            break;
                    }
                }
            } else if (item.isHomeBanner()) {
                jsonObject.put(TrackKeys.PRODUCT_TYPE, "首页banner");
            } else {
                // Items that are neither flow nor banner are typed by whether belong is empty, and
                // they get no PRODUCT_SOURCE at all.
                if (TextUtils.isEmpty(item.getBelong())) {
                    jsonObject.put(TrackKeys.PRODUCT_TYPE, "其他");
                } else {
                    jsonObject.put(TrackKeys.PRODUCT_TYPE, "专题");
                }
            }

            jsonObject.put(TrackKeys.PURCHASE_TYPE, UserManager.getInstance().isZeroBuy(context) ? "0元购商品" : "普通商品");
            // This key is a literal rather than a TrackKeys constant, and the label is sent as the
            // bean returns it.
            jsonObject.put("commoditylabel", item.getCommodityLabel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put failed, carrying only the keys added before the
        // exception.
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_TRACK, jsonObject);
    }
}
