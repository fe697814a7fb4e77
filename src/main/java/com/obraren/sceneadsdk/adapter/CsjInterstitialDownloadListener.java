/*
 * Listener that CsjInterstitialListener attaches to a loaded interstitial, but only when the ad's
 * a() returns 4. Every callback just writes a debug log naming the event, and nothing reaches the
 * loader or the ad callback.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

/**
 * 穿山甲插屏广告APK下载监听
 */

class CsjInterstitialDownloadListener implements com.bytedance.sdk.openadsdk.u {

    final CsjInterstitialListener owner;

    CsjInterstitialDownloadListener(CsjInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.d(null, "CSJLoader onIdle");
    }

    /**
     * The byte counts and names passed in are not read. The log texts match CsjDownloadListener's,
     * so the two can't be told apart in the log.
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
