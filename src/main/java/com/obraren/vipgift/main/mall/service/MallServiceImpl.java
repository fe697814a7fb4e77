/*
 * Routed service behind IMallService that ties the mall features together. It keeps pending order
 * ids in preferences and uploads them, queries zero-buy qualification, runs login and logout,
 * uploads cart and order JSON, and fetches order counts and picture urls. init must run first,
 * because the request methods use the context, mallApi, taobaoOrderApi or alibcLogin that it sets.
 * Results go to the listener classes in this package, which read the package-private fields and
 * call trackAuthorization and trackCartRecommend on this instance. authStartTime links a login to
 * its timing, and searchId links a cart search start to its recommendation event.
 */
package com.obraren.vipgift.main.mall.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.android.volley.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.business.common.DeviceIdHelper;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.mall.AuthorizationCallBack;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.main.RedpacketDialogManager;
import com.obraren.vipgift.main.taobao.TaobaoOrderApi;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.mall.MallNavigator;
import com.obraren.vipgift.main.zero.dialog.ZeroCountdownDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/provider/MallService")
public class MallServiceImpl implements IMallService {

    /**
     * Package-private so that the listener and task classes in this package can use them directly.
     */
    MallDataRequester mallApi;
    Context context;
    private TaobaoOrderApi taobaoOrderApi;
    AlibcLogin alibcLogin;//淘宝授权

    /**
     * Written by authorizationTaobao and read by trackAuthorization to compute the login duration.
     */
    private long authStartTime;

    /**
     * Set by trackCartSearchStart and reused by trackCartRecommend, so the start and result events
     * share one id.
     */
    private String searchId;

    @Override
    public void uploadLocalOrderIds() {
        // The ids are one comma-separated string, as built by saveLocalOrderIds; an empty string
        // is sent when nothing is saved.
        String orderIds = PreferenceHelper.getInstance(context)
                .getString("TAOBAO_ORDERIDS_UNLOGIN","");

        try {
            mallApi.uploadOrderIds(orderIds,
                    new OrderIdsUploadListener(this),
                    new OrderIdsErrorListener(this));
        } catch (Exception e) {
            // A synchronous failure posts the same LoginEvent(18) that the error listener posts,
            // so subscribers see a single failure signal.
            e.printStackTrace();
            EventBus.getDefault().post(new LoginEvent(18));
        }
    }

    @Override
    public void saveLocalOrderIds(String orderId) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        String orderids = helper.getString("TAOBAO_ORDERIDS_UNLOGIN","");
        // A comma is added only after existing content: starting from "", "a" gives "a" and then
        // "b" gives "a,b". Duplicate ids are not checked.
        StringBuffer sb = new StringBuffer(orderids);
        if(!TextUtils.isEmpty(orderids)){
            sb.append(",");
        }
        sb.append(orderId);
        helper.putString("TAOBAO_ORDERIDS_UNLOGIN",sb.toString());
        helper.commit();
    }

    @Override
    public void judgeZeroBuyNewUserQualifications() {
        mallApi.queryZeroBuyQualification(new ZeroBuyQualificationListener(this), new ZeroBuyErrorListener(this));
    }

    @Override
    public void authorizationTaobao(String source, AuthorizationCallBack callBack) {
        // The timestamp is taken before the login is shown, so the tracked duration covers the
        // whole user interaction.
        authStartTime = System.currentTimeMillis();

        alibcLogin.showLogin(new AuthLoginCallback(this, source, callBack));
    }

    @Override
    public void uploadErrorPicUrl(String picUrl, String cacheKey) {
        // Runs off the main thread; the task itself checks the network and whether the key still
        // needs uploading.
        ThreadHelper.runInBackground(new PicUrlUploadTask(this, cacheKey, picUrl));
    }

    final void trackAuthorization(String source, boolean success, String errorMsg) {
        JSONObject object = new JSONObject();
        try {
            object.put(TrackKeys.SOURCE, source);
            // The duration is reported in seconds as a double; for example, 2500 ms gives 2.5.
            object.put(TrackKeys.AUTH_DURATION, (System.currentTimeMillis() - authStartTime) / 1000d);
            object.put(TrackKeys.AUTH_SUCCESS, success);
            object.put(TrackKeys.CHANNEL, DeviceIdHelper.getChannel(context));
            object.put(TrackKeys.ERROR_MESSAGE, errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(TrackEvents.AUTHORIZATION, object);
    }

    @Override
    public void queryProductPicUrl(String productId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        try {
            taobaoOrderApi.fetchProductPicUrl(productId, successListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadTaobaoCartsData(String json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        try {
            taobaoOrderApi.uploadCarts(json, successListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goMyCartsPage(Activity ctx, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        MallNavigator.openTaobaoCart(ctx, webView, webViewClient, webChromeClient);
    }

    @Override
    public boolean isTaobaoAutho() {
        return MallNavigator.isTaobaoLoggedIn(alibcLogin);
    }

    @Override
    public void getOrderCountFromNet() {
        try {
            // No error listener is passed, so a failed request leaves the stored count as it was.
            mallApi.requestOrderCount(new OrderCountListener(this), null, AppConfig.getServerUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goTaobaoOrderPage(Activity ctx, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        MallNavigator.openTaobaoOrders(ctx, webView, webViewClient, null);
    }

    @Override
    public void uploadTaobaoOrderssData(String json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        try {
            taobaoOrderApi.uploadOrders(json, successListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showZeroCountdownDialog(Context ctx, long time, boolean isMall) {
        final ZeroCountdownDialog dialog = new ZeroCountdownDialog(ctx);
        dialog.setCountdownTime(time);
        dialog.setCanClaim(isMall);
        dialog.show();
    }

    @Override
    public void logoutTaobao() {
        alibcLogin.logout(new LogoutCallback(this));
    }

    @Override
    public boolean isDialogLayerVisible() {
        return RedpacketDialogManager.getInstance().isShowing();
    }

    @Override
    public void setDialogLayreVisible(boolean show) {
        RedpacketDialogManager.getInstance().setShowing(show);
    }

    /**
     * 上传购物车数据到服务器去匹配，如果匹配到商品，就弹出一个dialog
     */
    @Override
    public void uploadTaobaoCartsToCollect(final boolean dialog, Activity ctx, String json) {
        // The search-start event is recorded only when a dialog may follow, matching the
        // conditions of the result listeners.
        if (dialog && ctx != null) {
            trackCartSearchStart();
        }

        try {
            taobaoOrderApi.uploadCartsToCollect(json, new CartProductResponseListener(this, dialog, ctx),
                    new CartUploadErrorListener(this, dialog, ctx));
        } catch (Exception e) {
            // A synchronous failure records a zero-count recommendation, so a started search still
            // gets a result event.
            e.printStackTrace();

            if (dialog && ctx != null) {
                trackCartRecommend("", 0);
            }
        }
    }

    //跟踪淘宝购物车开始搜索
    private void trackCartSearchStart() {
        // A new id is taken from the current time on each search start and kept for the following
        // recommendation event.
        searchId = String.valueOf(System.currentTimeMillis());
        JSONObject properties = new JSONObject();
        try {
            properties.put(TrackKeys.SEARCH_WORD, "");
            properties.put(TrackKeys.SCENE, "cart_autoRecommend");
            properties.put(TrackKeys.SEARCH_ID, searchId);
            properties.put(TrackKeys.SEARCH_TYPE, "自动搜索-购物车搜券");
            SensorsDataAPI.sharedInstance().track("start_search", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void trackCartRecommend(String title, int count) {
        JSONObject obj = new JSONObject();
        try {
            // The title is added only when non-empty; failure paths pass "" and so send no title.
            if (!TextUtils.isEmpty(title)) {
                obj.put(TrackKeys.TITLE, title);
            }
            obj.put(TrackKeys.SEARCH_WORD, "");
            obj.put(TrackKeys.SCENE, "cart_autoRecommend");
            // Falls back to the current time when no search start has set searchId.
            String searchid = TextUtils.isEmpty(searchId) ? String.valueOf(System.currentTimeMillis()) : searchId;
            obj.put(TrackKeys.SEARCH_ID, searchid);
            obj.put(TrackKeys.SEARCH_TYPE, "自动搜索-购物车搜券");
            // The coupon flag is derived from the count: 1 gives true and 0 gives false.
            obj.put(TrackKeys.HAS_COUPON, count > 0);
            obj.put(TrackKeys.COUPON_COUNT, count);
            SensorsDataAPI.sharedInstance().track(TrackEvents.CART_RECOMMEND, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        // Every field that the other methods and listeners depend on is set here.
        this.context = context;
        this.mallApi = new MallDataRequester(context);
        this.taobaoOrderApi = new TaobaoOrderApi(context);
        this.alibcLogin = AlibcLogin.getInstance();
    }
}
