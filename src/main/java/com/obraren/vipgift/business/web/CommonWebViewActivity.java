package com.obraren.vipgift.business.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.business.activity.BaseActivity;

/**
 * The app's web page: shows the page at "htmlUrl", an extra or a link's query (web addresses from
 * the server and the app end here); back goes back in the page's history first.
 */
@Route(path = "/web/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity {
    @Autowired
    protected String htmlUrl;
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(htmlUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
