/*
 * Handles the trade SDK's result for a product opened through MallNavigator.openProduct. On a
 * payment result, onTradeSuccess walks the paid order ids. For each one it logs an order event
 * through EventTracker, marks the user as having ordered, sends an analytics event built from
 * shopParams, keeps the order id locally when the account is not logged in, and uploads it through
 * MallDataRequester. One MallEvent follows the whole list, and onFailure does nothing.
 */
package com.obraren.vipgift.main.mall;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.mall.bean.ShopParams;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trade callback for a purchase started from a product. shopParams holds where the product was
 * opened, so each paid order can be tied to its page, module, search or push entry.
 */
final class ProductTradeCallback implements AlibcTradeCallback {

    /**
     * Serves as the EventTracker context and, through getApplicationContext, as the context for
     * the login check.
     */
    final Activity activity;

    /**
     * openProduct passes the activity's application context here; a MallDataRequester is built on
     * it for each upload.
     */
    final Context context;

    /**
     * Read once per paid order; a positon type of 2 marks a search entry and switches both the
     * EventTracker record and the IS_SEARCH flag.
     */
    final ShopParams shopParams;


    ProductTradeCallback(ShopParams shopParams, Activity activity, Context context)
    {
        this.shopParams = shopParams;
        this.activity = activity;
        this.context = context;
    }


    /**
     * The method has an effect only when the result is a payment whose order list is non-null;
     * every other outcome returns without tracking, uploading or posting anything.
     */
    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        //交易成功回调
        if (AppConfig.isDebug()) {
            // Logged only in debug builds, so release builds leave no trace of the raw result
            // here.
            Log.i("MallTrade", "taobao onTradeSuccess " + alibcTradeResult);
        }
        // A null result is ignored entirely, and then no MallEvent is posted either.
        if (alibcTradeResult != null) {
            // Only payment results with a non-null order list are handled.
            if (alibcTradeResult.resultType == AlibcResultType.TYPEPAY) {
                // A null order list ends handling here, so no MallEvent(1) is posted for it.
                if (alibcTradeResult.payResult.paySuccessOrders != null) {
                    //支付成功的订单列表
                    for (String paySuccessOrder : alibcTradeResult.payResult.paySuccessOrders) {
                        //记录订单成功
                        if (shopParams.getPositonType() == 2) {
                            // Search entries log "search" and the search key where other entries
                            // put the page and module ids.
                            EventTracker.getInstance(activity).track("order_success", "search", shopParams.getSearchKey(), shopParams.getId(),
                                    paySuccessOrder, shopParams.getPathId());
                        } else {
                            // Other entries send page and module ids as strings; for example, page
                            // 5 and module 12 become "5" and "12".
                            EventTracker.getInstance(activity).track("order_success", String.valueOf(shopParams.getPageId()), String.valueOf(shopParams.getModuleId()),
                                    shopParams.getId(), paySuccessOrder, shopParams.getPathId());
                        }
                        //成功下单后更新标志位
                        UserManager.getInstance().setOrderPlaced(true);

                        // 埋点订单成功
                        JSONObject jsonProperties = new JSONObject();
                        // A JSONException here drops only this order's analytics event; the local
                        // save and the upload below still run.
                        try {
                            // The report time is taken from ServerTimeStore's server time and
                            // formatted by DateUtils.
                            jsonProperties.put(TrackKeys.REPORT_TIME, DateUtils.formatTime(ServerTimeStore.getInstance().getServerTime())); // 上报时间
                            jsonProperties.put(TrackKeys.PRODUCT_ID, shopParams.getId());
                            jsonProperties.put(TrackKeys.ORDER_ID, paySuccessOrder);
                            // IS_SEARCH uses the same type-2 test as the EventTracker branch
                            // above, so both records agree on whether the order came from search.
                            jsonProperties.put(TrackKeys.IS_SEARCH, shopParams.getPositonType() == 2);
                            jsonProperties.put(TrackKeys.PATH_ID, shopParams.getPathId());
                            // The topic id is sent as a string; for example, 7 becomes "7".
                            jsonProperties.put(TrackKeys.TOPIC_ID, String.valueOf(shopParams.getTopicId()));// 专题ID
                            jsonProperties.put(TrackKeys.SEARCH_KEYWORD, shopParams.getSearchKeyword());  //搜索关键字
                            jsonProperties.put(TrackKeys.SEARCH_TYPE, shopParams.getSearchType());  //搜索子分类
                            jsonProperties.put(TrackKeys.SEARCH_WAY, shopParams.getSearchWay());  // 商品搜索方式

                            jsonProperties.put(TrackKeys.ENTRANCE_SEQUENCE, shopParams.getEntranceSequence());  //入口排序序列
                            jsonProperties.put(TrackKeys.PUSH_ARRIVE_ID, shopParams.getPushArriveId());  //推送到达id
                            jsonProperties.put("is_produce_have_vedio", shopParams.isHasVideo());  //商品是否视频

                            jsonProperties.put(TrackKeys.PRODUCT_SOURCE, shopParams.getProFatherSource());  //商品来源
                            // The category key is added only for sources that TrackKeys counts as
                            // categorized; other sources carry only PRODUCT_SOURCE.
                            if (TrackKeys.isCategorizedSource(shopParams.getProFatherSource())) {
                                jsonProperties.put(TrackKeys.PRODUCT_SOURCE_CATEGORY, shopParams.getProFatherSource()); //商品来源分类
                            }
                            jsonProperties.put("commoditylabel", shopParams.getCommoditylabel()); //点击商品的标签
                            // COMMODITY_ID carries the same product id that is already under
                            // PRODUCT_ID, so both keys hold one value.
                            jsonProperties.put(TrackKeys.COMMODITY_ID, shopParams.getId());//商品id
                            jsonProperties.put(TrackKeys.PRODUCT_TITLE, shopParams.getProductTitle());


                            // Statistics fields are optional. Empty strings, and scores of zero or
                            // below, are left out rather than sent.
                            StatisticsBean statisticsBean = shopParams.getStatisticsBean();
                            if (statisticsBean != null) {
                                if (!TextUtils.isEmpty(statisticsBean.getModuleId())) {
                                    jsonProperties.put(TrackKeys.MODULE_ID, statisticsBean.getModuleId());
                                }
                                if (!TextUtils.isEmpty(statisticsBean.getModuleName())) {
                                    jsonProperties.put(TrackKeys.MODULE_NAME, statisticsBean.getModuleName());
                                }
                                if (!TextUtils.isEmpty(statisticsBean.getPageId())) {
                                    jsonProperties.put(TrackKeys.PAGE_ID, statisticsBean.getPageId());
                                }
                                if (!TextUtils.isEmpty(statisticsBean.getPageName())) {
                                    jsonProperties.put(TrackKeys.PAGE_NAME, statisticsBean.getPageName());
                                }
                                if (!TextUtils.isEmpty(statisticsBean.getAdId())) {
                                    jsonProperties.put(TrackKeys.AD_ID, statisticsBean.getAdId());
                                }
                                if (!TextUtils.isEmpty(statisticsBean.getAdName())) {
                                    jsonProperties.put(TrackKeys.AD_NAME, statisticsBean.getAdName());
                                }
                                // For example, a score of 0 or -1 is omitted, while 3 is sent as
                                // product_score.
                                if (statisticsBean.getProductSocre() > 0) {
                                    jsonProperties.put("product_score", statisticsBean.getProductSocre());
                                }
                                if (statisticsBean.getSearchKeywordScore() > 0) {
                                    jsonProperties.put("search_keyword_score", statisticsBean.getSearchKeywordScore());
                                }
                            }
                            // Sent once per paid order, so a payment that covers two orders
                            // produces two ORDER_SUCCESS events.
                            SensorsDataAPI.sharedInstance().track(TrackEvents.ORDER_SUCCESS, jsonProperties);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Orders paid while not logged in are also saved locally through the mall
                        // service; logged-in orders rely on the upload alone.
                        AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                        // ARouter resolves the account service by path on every pass of the loop,
                        // and the login check uses the application context.
                        if (!accountService.isLogin(activity.getApplicationContext())) {
                            //没有登录
                            IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                            // One order id is saved per call, so each paid order is stored on its
                            // own.
                            mallService.saveLocalOrderIds(paySuccessOrder);
                        }
                        // A fresh requester is built for each paid order rather than one shared
                        // across the loop.
                        MallDataRequester dataRequester = new MallDataRequester(context);
                        //添加到服务器
                        try {
                            // A zero-price product is sent as "1", any other as "0". An exception
                            // here is logged for this order and the loop goes on.
                            dataRequester.uploadOrder(0, paySuccessOrder, shopParams.getTopicId(), shopParams.getSortedType(), shopParams.getPathId(),
                                    shopParams.getProFatherSource(), shopParams.getRecommend_source_type(), shopParams.isZero() ? "1" : "0",
                                    shopParams.getId(),shopParams.getOrderActivityId(), shopParams.getSearchKeyword(), shopParams.getSearchType(),
                                    shopParams.getSearchWay(), shopParams.getEntranceSequence(), shopParams.getPushArriveId(),
                                    shopParams.isHasVideo(), shopParams.getCommoditylabel(), shopParams.getStatisticsBean(),
                                    new JumpTaobaoSuccessListener(this), new JumpTaobaoErrorListener(this), AppConfig.isDebug());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    // One MallEvent(1) is posted after the whole list, not one per order. It is
                    // posted whenever the list is non-null, even when it is empty.
                    EventBus.getDefault().post(new MallEvent(1));
                }
            }
        }
    }

    /**
     * Failures are ignored: nothing is logged, tracked or posted, so no MallEvent(1) follows a
     * failed trade.
     */
    @Override
    public void onFailure(int code, String msg) {
        //失败
    }
}
