package com.obraren.vipgift.business.constants;

/**
 * The WeChat app and mini program that the developer page opens. The app's own ids are not in
 * this code; these are set for this build.
 */
public class WxConfig {

    public static final String APP_ID = "wx_vipgift";
    public static final String MINI_PROGRAM_USER_NAME = "gh_vipgift";
}
