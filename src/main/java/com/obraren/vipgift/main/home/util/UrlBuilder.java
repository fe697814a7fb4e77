package com.obraren.vipgift.main.home.util;

import android.net.Uri;

/**
 * Adds the path id (where a page was opened from) to an action url.
 */
public class UrlBuilder {

    public static String build(String url, String pathId) {
        return url + (url.contains("?") ? "&" : "?") + "pathId=" + Uri.encode(pathId);
    }
}
