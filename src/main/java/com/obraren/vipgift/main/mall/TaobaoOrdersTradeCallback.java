/*
 * Handles the trade result of the "my Taobao orders" page. For a payment result with a non-null
 * list of successful orders, each order ID gets a Sensors Data ORDER_SUCCESS event stamped with
 * server time. The order is also uploaded through MallDataRequester with listeners that receive
 * this callback. Unlike the cart callback it logs no EventTracker event, and it tags orders with
 * topic -10 and the "我的淘宝订单" source. Failures only write a log line.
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
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

final class TaobaoOrdersTradeCallback implements AlibcTradeCallback {

    /**
     * context builds the MallDataRequester; activity is reached by the response and error
     * listeners through this callback.
     */
    final Context context;

    final Activity activity;


    TaobaoOrdersTradeCallback(Context context, Activity activity)
    {
        this.context = context;
        this.activity = activity;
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
                        // 埋点订单成功
                        JSONObject jsonProperties = new JSONObject();
                        // A JSONException while building the properties skips only the Sensors
                        // event; the upload below still runs for this order.
                        try {
                            jsonProperties.put(TrackKeys.REPORT_TIME, DateUtils.formatTime(ServerTimeStore.getInstance().getServerTime())); // 上报时间
                            jsonProperties.put(TrackKeys.ORDER_ID, paySuccessOrder);
                            jsonProperties.put(TrackKeys.IS_SEARCH, false);
                            // Topic ID -10 marks orders from this page and matches the -10 passed
                            // to uploadOrder below.
                            jsonProperties.put(TrackKeys.TOPIC_ID, "-10");// 专题ID
                            jsonProperties.put(TrackKeys.PRODUCT_SOURCE, "我的淘宝订单");  //商品来源
                            SensorsDataAPI.sharedInstance().track(TrackEvents.ORDER_SUCCESS, jsonProperties);
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                        //添加到服务器
                        MallDataRequester dataRequester = new MallDataRequester(context);
                        try {
                            // If starting the upload throws, the stack trace is printed and the
                            // loop continues with the next order.
                            dataRequester.uploadOrder(0, paySuccessOrder, -10, 0,
                                    "", "我的淘宝订单","","0","",0,"","","","","",false,
                                    "",null,new ZeroBuyResponseListener(this),
                                    new ZeroBuyErrorListener(this),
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
