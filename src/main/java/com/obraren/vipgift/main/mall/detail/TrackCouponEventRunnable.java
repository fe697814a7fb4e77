/*
 * Builds one analytics event for a TaoLiJin coupon action and sends it to Sensors Analytics as
 * either a bind event or an exchange event. The JSON combines the coupon's fields, the app channel
 * and version, and tracking context held on the presenter. When the presenter has a product, it
 * also includes that product's price and category data. isBind picks the timestamp key and the
 * event name, and isClick picks between the click and confirm action labels. The page name decides
 * which fallback category values replace empty ones.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import org.json.JSONException;
import org.json.JSONObject;

class TrackCouponEventRunnable implements Runnable {
    final ProductDetailPresenter presenter;
    final TaoLiJinCouponBean coupon;
    final boolean isBind;
    final boolean isClick;
    final boolean fromList;

    TrackCouponEventRunnable(ProductDetailPresenter presenter, TaoLiJinCouponBean coupon, boolean isBind, boolean isClick, boolean fromList) {
        this.presenter = presenter;
        this.coupon = coupon;
        this.isBind = isBind;
        this.isClick = isClick;
        this.fromList = fromList;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put(TrackKeys.COUPON_ID, coupon.getCouponId());
            json.put(TrackKeys.COUPON_PRICE, coupon.getCouponPrice());
            // COUPON_AMOUNT is filled from the same coupon price as COUPON_PRICE.
            json.put(TrackKeys.COUPON_AMOUNT, coupon.getCouponPrice());
            json.put(TrackKeys.COUPON_CONDITION, coupon.getCondition());
            json.put(TrackKeys.COUPON_START_TIME, coupon.getCouponStartTime());
            json.put(TrackKeys.COUPON_END_TIME, coupon.getCouponEndTime());
            // isBind decides which time key is stamped here, and below it also decides the action
            // label pair and the event name.
            if (isBind) {
                json.put(TrackKeys.BIND_TIME, DateUtils.getCurrentTime());
            } else {
                json.put(TrackKeys.EXCHANGE_TIME, DateUtils.getCurrentTime());
            }

            if (isBind) {
                json.put(TrackKeys.COUPON_ACTION, (isClick ? "点击绑定" : "确认绑定"));
            } else {
                json.put(TrackKeys.COUPON_ACTION, (isClick ? "点击兑换" : "确认兑换"));
            }

            json.put(TrackKeys.CHANNEL, AppInfoProvider.getInstance().getChannel());
            json.put(TrackKeys.VERSION, AppInfoProvider.getInstance().getVersion());
            json.put(TrackKeys.IS_FROM_LIST, fromList);
            json.put(TrackKeys.PATH, presenter.path);

            if (presenter.product != null) {
                // The view count is read from cachePrefs under a key built from today's date and
                // the product's sourceId. It defaults to 1 when no entry exists for today.
                json.put(TrackKeys.VIEW_COUNT, (presenter.cachePrefs.getInt("product_detail_show_" + DateUtils.getTodayDate() + "_" + presenter.product.getSourceId(), 1)));

                json.put(TrackKeys.PRODUCT_TITLE, presenter.product.getTitle());
                json.put(TrackKeys.PRODUCT_ID, presenter.product.getSourceId());
                json.put(TrackKeys.FINAL_PRICE, presenter.product.getFinalPrice());
                json.put(TrackKeys.COUPON_FINAL_PRICE, presenter.product.getCouponFinalPrice());
                // This is the final price minus the coupon price, rounded to a whole number: final
                // 59.9 and coupon 39.9 give 20.
                json.put(TrackKeys.DISCOUNT_AMOUNT, Math.round(presenter.product.getFinalPrice() - presenter.product.getCouponFinalPrice()));
                json.put(TrackKeys.CAT_ROOT_NAME, presenter.product.getCatRootName());
                json.put(TrackKeys.CAT_LEAF_NAME, presenter.product.getCatLeafName());
                json.put(TrackKeys.CAT_THIRD_NAME, presenter.product.getCatThirdName());
                json.put(TrackKeys.IS_INVALID, !presenter.product.isValid());
                // A coupon counts only on a valid product, the same rule RecommendAdapter uses to
                // pick the coupon price.
                json.put(TrackKeys.HAS_COUPON, (presenter.product.isValid() && presenter.product.isHasCoupon()));
            }
            json.put(TrackKeys.SOURCE_ID, String.valueOf(presenter.sourceId));
            json.put(TrackKeys.PAGE_NAME, presenter.pageName);
            json.put(TrackKeys.SOURCE_TYPE, presenter.sourceType);

            // Page-specific overrides replace category values written above. For example, a
            // home-feed product with source type "0" and no root category reports 淘宝 instead of an
            // empty name.
            if (presenter.pageName.equals("首页瀑布流")) {
                if ("0".equals(presenter.sourceType) && presenter.product != null) {
                    if (TextUtils.isEmpty(presenter.product.getCatRootName())) {
                        json.put(TrackKeys.CAT_ROOT_NAME, "淘宝");
                    }
                    if (TextUtils.isEmpty(presenter.product.getCatLeafName())) {
                        json.put(TrackKeys.CAT_LEAF_NAME, "淘宝");
                    }
                    if (TextUtils.isEmpty(presenter.product.getCatThirdName())) {
                        json.put(TrackKeys.CAT_THIRD_NAME, "淘宝");
                    }
                }
                json.put(TrackKeys.SOURCE_TYPE, presenter.sourceType);
            } else if (presenter.pageName.equals("搜索")) {
                // On the search page, each empty category name falls back to 搜索, whatever the
                // source type.
                if (presenter.product != null && TextUtils.isEmpty(presenter.product.getCatRootName())) {
                    json.put(TrackKeys.CAT_ROOT_NAME, "搜索");
                }
                if (presenter.product != null && TextUtils.isEmpty(presenter.product.getCatLeafName())) {
                    json.put(TrackKeys.CAT_LEAF_NAME, "搜索");
                }
                if (presenter.product != null && TextUtils.isEmpty(presenter.product.getCatThirdName())) {
                    json.put(TrackKeys.CAT_THIRD_NAME, "搜索");
                }
            } else if (presenter.pageName.equals("商详浏览记录")) {
                // Only the browse-record page adds the browseRecord field.
                json.put(TrackKeys.BROWSE_RECORD, presenter.browseRecord);
            }
            json.put(TrackKeys.PATH_TAG, presenter.pathTag);
            // The page type depends only on zeroYuanBuy, not on the page name.
            if (presenter.zeroYuanBuy) {
                json.put(TrackKeys.PAGE_TYPE, "0元购商品详情页");
            } else {
                json.put(TrackKeys.PAGE_TYPE, "普通商品详情页");
            }
            json.put("commoditylabel", presenter.commodityLabel);
        } catch (JSONException e) {
            // A JSONException stops the filling at the failing put, but the event below is still
            // sent with whatever fields were already added.
            e.printStackTrace();
        }
        // The event name follows isBind alone. isClick and fromList only change fields inside the
        // payload.
        if (isBind) {
            SensorsDataAPI.sharedInstance().track(TrackEvents.COUPON_BIND, json);
        } else {
            SensorsDataAPI.sharedInstance().track(TrackEvents.COUPON_EXCHANGE, json);
        }
    }
}
