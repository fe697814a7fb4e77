package com.obraren.vipgift.main.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;
import com.obraren.vipgift.main.mall.bean.OrderRedpacketBean;
import com.obraren.vipgift.main.mall.bean.ShopParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The trade calls of the mall: the Taobao trade SDK's init, the Taobao sign-in state, and the
 * Taobao pages (a product to buy, the cart, the orders), each with the trade callback that
 * reports its paid orders (MallTradeInitCallback for the init; ProductTradeCallback,
 * TaobaoCartTradeCallback and TaobaoOrdersTradeCallback for the pages).
 */
public class MallNavigator {
    static final String TAOBAO_CART_URL = "https://h5.m.taobao.com/mlapp/cart.html";
    static final String TAOBAO_ORDERS_URL = "https://h5.m.taobao.com/mlapp/olist.html";

    public static void init(Application application) {
        AlibcTradeSDK.asyncInit(application, new MallTradeInitCallback(application));
    }

    /** Whether the Taobao app is on the device. */
    public static boolean isTaobaoInstalled(Context context) {
        return AppInstallUtils.isAppInstalled(context, "com.taobao.taobao");
    }

    public static boolean isTaobaoLoggedIn(AlibcLogin alibcLogin) {
        return alibcLogin.isLogin();
    }

    /** Opens the product of the hand-off on Taobao; its paid orders go to the server. */
    public static void openProduct(Activity activity, ShopParams shopParams) {
        AlibcTrade.show(activity, new AlibcPage(shopParams.getUrl()), new AlibcShowParams(OpenType.H5, false),
                taokeParams(), null, new ProductTradeCallback(shopParams, activity, activity.getApplicationContext()));
    }

    public static void openTaobaoCart(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        AlibcTrade.show(activity, webView, webViewClient, webChromeClient, new AlibcPage(TAOBAO_CART_URL),
                new AlibcShowParams(OpenType.H5, false), taokeParams(), null, new TaobaoCartTradeCallback(activity, activity.getApplicationContext()));
    }

    public static void openTaobaoOrders(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        AlibcTrade.show(activity, webView, webViewClient, webChromeClient, new AlibcPage(TAOBAO_ORDERS_URL),
                new AlibcShowParams(OpenType.H5, false), taokeParams(), null, new TaobaoOrdersTradeCallback(activity.getApplicationContext(), activity));
    }

    /** Asks the server for the order red packets and posts their count (MallEvent 3). */
    public static void checkOrderRedpacket(Context context, boolean fromOrder) {
        try {
            new MallDataRequester(context).requestOrderRedpacket(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    OrderRedpacketBean bean = JSON.parseObject(response.toString(), OrderRedpacketBean.class);
                    EventBus.getDefault().post(new MallEvent(3, bean != null ? bean.getTotalNum() : 0));
                }
            }, null, AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the pages whether to show the Taobao authorize tips: ClassifyInfosEvent 2 (hide them)
     * while Taobao is signed in, else 3.
     */
    public static void checkTaobaoAuthorize(Context context, boolean fromOrder) {
        EventBus.getDefault().post(new ClassifyInfosEvent(isTaobaoLoggedIn(AlibcLogin.getInstance()) ? 2 : 3));
    }

    private static AlibcTaokeParams taokeParams() {
        AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.setPid("YOUR_TAOKE_PID");
        taokeParams.setUnionId("YOUR_TAOKE_PID");
        taokeParams.setSubPid("YOUR_TAOKE_PID");
        return taokeParams;
    }
}
