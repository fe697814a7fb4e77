package com.obraren.vipgift.business.mall;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.vipgift.business.utils.PreferenceHelper;

/**
 * Keeps when the user last went to their Taobao pages (orders, cart), so that the orders placed
 * since can be read from the Taobao order page.
 */
public class AnalysisOrdersManager {
    static final String ENTER_TAOBAO_TIME = "enter_taobao_time";
    private final Context context;

    private AnalysisOrdersManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AnalysisOrdersManager getInstance(Context context) {
        return new AnalysisOrdersManager(context);
    }

    /** The user opened one of their Taobao pages now. */
    public void enterTaobao() {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putLong(ENTER_TAOBAO_TIME, System.currentTimeMillis());
        helper.apply();
    }

    /** Told when going through the order pages ended. */
    public interface CallBack {
        void finish(boolean success);
    }

    /** The Taobao order page. */
    static final String ORDER_PAGE_URL = "https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm";
    private int pageCount = 1;
    private CallBack callBack;

    /** How many pages of the order page to go through. */
    public AnalysisOrdersManager setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public AnalysisOrdersManager setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Goes through the first pageCount pages of the Taobao order page in a web view of the
     * activity; the call back hears whether every page loaded.
     */
    public void initWebView(Activity activity) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            int page = 1;
            boolean failed;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed && page < pageCount) {
                    page++;
                    view.loadUrl(ORDER_PAGE_URL + "?pageNum=" + page);
                    return;
                }
                view.destroy();
                if (callBack != null) {
                    callBack.finish(!failed);
                }
            }
        });
        webView.loadUrl(ORDER_PAGE_URL);
    }
}
