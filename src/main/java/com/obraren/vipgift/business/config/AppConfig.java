package com.obraren.vipgift.business.config;

import android.net.Uri;

/**
 * The app's settings: the server it talks to (system property "vipgift.server", by default the
 * stand-in on this machine) and the pages on that server. Page URLs open in the web page; the
 * "path" forms are that web page's route.
 */
public class AppConfig {

    public static final String DEFAULT_SERVER = "http://127.0.0.1:18080";

    public static boolean isDebug() {
        return false;
    }

    public static String getServerUrl() {
        return System.getProperty("vipgift.server", DEFAULT_SERVER);
    }

    private static String page(String name) {
        return getServerUrl() + "/page/" + name;
    }

    private static String webRoute(String url) {
        return "vipgift://app/web/CommonWebViewActivity?withHead=true&htmlUrl=" + Uri.encode(url);
    }

    public static String getZeroBuyUrl() {
        return page("zeroBuy");
    }

    public static String getTaskCenterUrl() {
        return page("taskCenter");
    }

    public static String getRedpacketPageUrl() {
        return page("redpacket");
    }

    public static String getOrderPageUrl() {
        return page("orders");
    }

    public static String getCollectionUrl() {
        return page("collection");
    }

    public static String getTmallPageAction() {
        return page("tmall");
    }

    public static String getJuhuasuanPageAction() {
        return page("juhuasuan");
    }

    public static String getDefaultMallPageAction() {
        return page("mall");
    }

    /** The rules page of a product's gift: its source, the two rebates, and whether it pays tribute. */
    public static String getGuideRuleUrl(String sourceType, double rebate, double extraRebate, boolean payTribute) {
        return page("guideRule?sourceType=" + Uri.encode(sourceType) + "&rebate=" + rebate + "&extra=" + extraRebate + "&payTribute=" + payTribute);
    }

    public static String getTargetUri() {
        return webRoute(page("newUserTask"));
    }

    public static String getGainStrategyUrl() {
        return webRoute(page("gainStrategy"));
    }

    public static String getSaveMoneyAssistPath() {
        return webRoute(page("saveMoneyAssist"));
    }

    public static String getTaskCenterPath(int tab) {
        return webRoute(page("taskCenter?tab=" + tab));
    }

    public static String buildFaqUrl(double productPrice) {
        return webRoute(page("faq?price=" + productPrice));
    }
}
