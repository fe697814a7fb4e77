/*
 * Handles the trade result of the Taobao cart page. For a payment result with a non-null list of
 * successful orders, each order ID is recorded three ways. It logs an EventTracker order_success
 * event tagged mycarts, sends a Sensors Data ORDER_SUCCESS event stamped with server time, and
 * uploads the order through MallDataRequester with cart success and error listeners. Failures only
 * write a log line.
 */
package com.obraren.vipgift.main.mall;

import android.app.Activity;
import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

final class TaobaoCartTradeCallback implements AlibcTradeCallback {

    /**
     * activity supplies the EventTracker instance, while context builds the MallDataRequester for
     * each upload.
     */
    final Activity activity;

    final Context context;


    TaobaoCartTradeCallback(Activity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        //交易成功回调
        if(alibcTradeResult != null){
            // Only payment results are handled; other result types, and payments whose success
            // list is null, record nothing.
            if(alibcTradeResult.resultType == AlibcResultType.TYPEPAY){
                if(alibcTradeResult.payResult.paySuccessOrders != null){
                    //支付成功的订单列表
                    for (String paySuccessOrder : alibcTradeResult.payResult.paySuccessOrders) {
                        //记录订单成功
                        EventTracker.getInstance(activity).track("order_success", "mycarts", "", "", paySuccessOrder,"");

                        // 埋点订单成功
                        JSONObject jsonProperties = new JSONObject();
                        // A JSONException while building the properties skips only the Sensors
                        // event; the server upload below still runs for this order.
                        try {
                            jsonProperties.put(TrackKeys.REPORT_TIME, DateUtils.formatTime(ServerTimeStore.getInstance().getServerTime())); // 上报时间
                            jsonProperties.put(TrackKeys.ORDER_ID, paySuccessOrder);
                            jsonProperties.put(TrackKeys.IS_SEARCH, false);
                            // Topic ID -1 marks cart orders and matches the -1 passed to
                            // uploadOrder below.
                            jsonProperties.put(TrackKeys.TOPIC_ID, "-1");// 专题ID
                            jsonProperties.put(TrackKeys.PRODUCT_SOURCE, "淘宝购物车");  //商品来源
                            SensorsDataAPI.sharedInstance().track(TrackEvents.ORDER_SUCCESS, jsonProperties);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        //添加到服务器
                        MallDataRequester dataRequester = new MallDataRequester(context);
                        try {
                            // If starting the upload throws, the stack trace is printed and the
                            // loop moves on to the next order.
                            dataRequester.uploadOrder(0, paySuccessOrder, -1, 0, "",
                                    "淘宝购物车", "", "0", "", 0, "","","","","",false,
                                    "",null,new CartShowSuccessListener(this),new CartShowErrorListener(this),
                                    AppConfig.isDebug());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Trade failures are not reported to the user or the server, only logged.
     */
    @Override
    public void onFailure(int code, String msg) {
        //失败
        LogUtils2.log("onFailure");
    }
}
