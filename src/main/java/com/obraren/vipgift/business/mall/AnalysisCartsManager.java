package com.obraren.vipgift.business.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.mycarts.event.CartsAnalysisEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the products of the user's Taobao cart page. The page hands its content to the reader
 * that initWebView adds to the WebView ("cartsReader"); the reader takes each product's Taobao
 * id from its links, and the mall server answers the cart's products with their coupons (for the
 * cart screen) or collects them (in the background, after a Taobao sign-in).
 */
public class AnalysisCartsManager {

    public interface CallBack {
        void onFinish(List<ProductInfo> infoList);
    }

    static final String READER = "cartsReader";
    private static final Pattern ITEM_ID = Pattern.compile("[?&]id=(\\d+)");
    private static AnalysisCartsManager instance;

    private CallBack callBack;
    private WebView backgroundWebView;

    public static synchronized AnalysisCartsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalysisCartsManager();
        }
        return instance;
    }

    public AnalysisCartsManager setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Lets the cart page in this WebView hand its content to the reader; the result goes to the callback. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CartsReader(null, false), READER);
    }

    /** The cart page finished loading: analysis starts, and the page is asked for its content. */
    public void onPageFinish(WebView webView) {
        EventBus.getDefault().post(new CartsAnalysisEvent(CartsAnalysisEvent.TYPE_ONE));
        webView.evaluateJavascript("window." + READER + ".read(document.documentElement.outerHTML)", null);
    }

    /**
     * Opens the cart in a WebView of its own, off screen, and collects its products for the user;
     * with dialog set, a product found with a coupon is offered in a dialog over the activity.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebView(Activity activity, boolean dialog) {
        clean(activity);
        backgroundWebView = new WebView(activity);
        backgroundWebView.getSettings().setJavaScriptEnabled(true);
        backgroundWebView.addJavascriptInterface(new CartsReader(activity, dialog), READER);
        mallService().goMyCartsPage(activity, backgroundWebView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("window." + READER + ".read(document.documentElement.outerHTML)", null);
            }
        }, null);
    }

    public void clean(Activity activity) {
        if (backgroundWebView != null) {
            backgroundWebView.destroy();
            backgroundWebView = null;
        }
    }

    /** The Taobao ids of the products that the page links to, in page order, each once. */
    static List<String> readItemIds(String html) {
        Set<String> ids = new LinkedHashSet<>();
        Matcher m = ITEM_ID.matcher(html == null ? "" : html);
        while (m.find()) {
            ids.add(m.group(1));
        }
        return new ArrayList<>(ids);
    }

    private static IMallService mallService() {
        return (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
    }

    /** What the cart page calls with its content. */
    final class CartsReader {
        private final Activity activity;
        private final boolean dialog;

        CartsReader(Activity activity, boolean dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @JavascriptInterface
        public void read(String html) {
            String json = JSON.toJSONString(readItemIds(html));
            if (activity != null) {
                mallService().uploadTaobaoCartsToCollect(dialog, activity, json);
                return;
            }
            mallService().uploadTaobaoCartsData(json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    finish(JSON.parseArray(response.optString("products", "[]"), ProductInfo.class));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    finish(null);
                }
            });
        }

        private void finish(List<ProductInfo> products) {
            if (callBack != null) {
                callBack.onFinish(products);
            }
        }
    }
}
