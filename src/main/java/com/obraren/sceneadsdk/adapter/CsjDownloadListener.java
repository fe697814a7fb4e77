/*
 * Listener that CsjExpressListener attaches to each loaded express ad. Every callback only writes
 * a debug log naming the event, such as onDownloadActive or onInstalled, and passes nothing to the
 * loader or the ad callback.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 穿山甲广告APK下载监听
 */

class CsjDownloadListener implements com.bytedance.sdk.openadsdk.u {

    final CsjExpressListener owner;

    CsjDownloadListener(CsjExpressListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onIdle");
    }

    /**
     * The byte counts and names passed in are not read; only the event is logged.
     */
    @Override
    public void a(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.d(null, "CSJLoader onDownloadActive");
    }

    @Override
    public void b(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.d(null, "CSJLoader onDownloadPaused");
    }

    @Override
    public void c(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.d(null, "CSJLoader onDownloadFailed");
    }

    @Override
    public void a(long totalBytes, String fileName, String appName) {
        LogUtil.d(null, "CSJLoader onDownloadFinished");
    }

    @Override
    public void a(String fileName, String appName) {
        LogUtil.d(null, "CSJLoader onInstalled");
    }
}
