package com.obraren.vipgift.business.route;

import com.obraren.vipgift.business.config.AppConfig;

/**
 * Routes to the task centre's pages by number (5: the daily sign-in), as web page URIs.
 */
public class PageRoutes {

    public static String getUrl(int page) {
        return AppConfig.getTaskCenterPath(page);
    }
}
