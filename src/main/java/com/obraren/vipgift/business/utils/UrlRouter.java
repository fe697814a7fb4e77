package com.obraren.vipgift.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens an action from the server or the app: a web address in the web page, anything else as
 * an ARouter route (a path, or a URI whose path is the route and whose query its arguments).
 */
public class UrlRouter {

    public static void navigate(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ARouter.getInstance().build("/web/CommonWebViewActivity")
                    .withString("htmlUrl", url)
                    .withBoolean("withHead", true)
                    .navigation(context);
        } else {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context);
        }
    }
}
