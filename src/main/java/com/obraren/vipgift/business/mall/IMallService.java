/*
 * Declares the operations the mall module offers to other modules: keeping and uploading local
 * order ids, authorization, uploads of cart and order JSON, opening mall pages in a caller's web
 * view, and a flag for the dialog layer. It extends the router's provider type, so callers look it
 * up by path, not by class.
 */
package com.obraren.vipgift.business.mall;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The mall module's service, at /mall/provider/MallService.
 */
public interface IMallService extends IProvider {

    void uploadLocalOrderIds();

    void saveLocalOrderIds(String orderId);

    void judgeZeroBuyNewUserQualifications();

    /**
     * The callback learns whether authorization succeeded; the source string is passed through
     * with the request.
     */
    void authorizationTaobao(String source, AuthorizationCallBack callBack);

    void uploadErrorPicUrl(String picUrl, String cacheKey);

    /**
     * Network answers arrive on the caller's Volley listeners: the parsed JSON object on success,
     * the error otherwise.
     */
    void queryProductPicUrl(String productId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void uploadTaobaoCartsData(String json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    /**
     * The caller supplies the web view and both clients, so page events come back to the calling
     * page's own handlers.
     */
    void goMyCartsPage(Activity ctx, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient);

    boolean isTaobaoAutho();

    void getOrderCountFromNet();

    void goTaobaoOrderPage(Activity ctx, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient);

    void uploadTaobaoOrderssData(String json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void showZeroCountdownDialog(Context ctx, long time, boolean isMall);

    void logoutTaobao();

    boolean isDialogLayerVisible();

    /**
     * Setter paired with isDialogLayerVisible.
     */
    void setDialogLayreVisible(boolean show);

    void uploadTaobaoCartsToCollect(boolean dialog, Activity ctx, String json);
}
