/*
 * Immutable set of app identifiers, one per ad platform, that AdSdkHelper.init reads from string
 * resources and passes unchanged to every adapter's init. Values are stored as given, null
 * included.
 */
package com.obraren.sceneadsdk.adapter;

/**
 * 各广告平台的初始化参数
 */
public class AdInitParams {

    private final String csjAppName;
    private final String csjAppId;
    private final String gdtAppId;
    private final String xiaomiAppId;

    public AdInitParams(String csjAppName, String csjAppId, String gdtAppId, String xiaomiAppId) {
        this.csjAppName = csjAppName;
        this.csjAppId = csjAppId;
        this.gdtAppId = gdtAppId;
        this.xiaomiAppId = xiaomiAppId;
    }

    public String getCsjAppName() {
        return csjAppName;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }
}
