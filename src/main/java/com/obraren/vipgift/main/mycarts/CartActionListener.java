/*
 * Handles the two taps on the cart's coupon view for a MyCartsActivity. Each tap first reports a
 * mycar_module_click analytics event, built from the activity's entry source, and then navigates.
 * The search tap also reports an enter_search event and opens the search screen through ARouter.
 * The coupon tap serializes the activity's product list to JSON and hands it to
 * MyCartsCouponActivity. The listener reads entranceSource, products and the coupon figures from
 * the activity at tap time rather than keeping copies.
 */
package com.obraren.vipgift.main.mycarts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.mycarts.view.MyCartsCouponView;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class CartActionListener implements MyCartsCouponView.CouponViewListener {
    /*package*/ final MyCartsActivity activity;
    CartActionListener(MyCartsActivity act) {
        activity = act;
    }

    /**Action implementation for onSearchClick
     */
    @Override
    public void onSearchClick() {
        {
            // The payload's is_coupon false marks this as the search button. The entrance source
            // is added only for codes 1 to 4, so any other value sends the event without that key;
            // for example, entranceSource 2 puts the second label.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(TrackKeys.CLICK_BUTTON_NAME, "去搜索");
                jsonObject.put("is_coupon", false);
                if (activity.entranceSource == 1) {
                    jsonObject.put("mycar_in_entrance_source", "首页搜索栏右边入口");
                } else if (activity.entranceSource == 2) {
                    //我的icon-淘宝购物车
                    jsonObject.put("mycar_in_entrance_source", "我的icon-淘宝购物车");
                } else if (activity.entranceSource == 3) {
                    jsonObject.put("mycar_in_entrance_source", "0元购购物车");

                } else if (activity.entranceSource == 4) {
                    jsonObject.put("mycar_in_entrance_source", "0元购引导弹窗");
                }
            } catch (JSONException e) {
                // A failed put is only logged, and the event below is still sent with whatever
                // keys were added before the failure.
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("mycar_module_click", jsonObject);
        }



        // A second, separate payload for the enter_search event, tagging the search as started
        // from the cart.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.ENTER_SEARCH_SOURCE, "购物车搜索");
            // Tracking sits inside the try here, so unlike the click event above, this event is
            // skipped if the put fails.
            SensorsDataAPI.sharedInstance().track("enter_search", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Navigation happens after both events, whatever their outcome.
        ARouter.getInstance().build("/search/SearchActivity").navigation();
    }

    /**Action implementation for onCouponClick
     */
    @Override
    public void onCouponClick() {
        // With no product list nothing happens at all: no event is sent and there is no
        // navigation.
        if (activity.products != null) {
            {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(TrackKeys.CLICK_BUTTON_NAME, "去领取");
                    jsonObject.put("is_coupon", true);
                    // Coupon count and savings are taken from the activity as they stand at tap
                    // time.
                    jsonObject.put("mycar_find_coupon_num", activity.couponCount);
                    jsonObject.put("mycar_coupon_money_num", activity.couponSavings);
                    if (activity.entranceSource == 1) {
                        jsonObject.put("mycar_in_entrance_source", "首页搜索栏右边入口");
                    } else if (activity.entranceSource == 2) {
                        //我的icon-淘宝购物车
                        jsonObject.put("mycar_in_entrance_source", "我的icon-淘宝购物车");
                    } else if (activity.entranceSource == 3) {
                        jsonObject.put("mycar_in_entrance_source", "0元购购物车");

                    } else if (activity.entranceSource == 4) {
                        jsonObject.put("mycar_in_entrance_source", "0元购引导弹窗");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track("mycar_module_click", jsonObject);
            }

            // fastjson turns the list into a JSON array string, which MyCartsCouponActivity parses
            // back into ProductInfo objects.
            MyCartsCouponActivity.start(activity, JSON.toJSONString(activity.products));
        }
    }

}
