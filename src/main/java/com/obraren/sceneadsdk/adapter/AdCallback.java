/*
 * A page implements the seven abstract methods. The default methods are alias names that loaders
 * and requests may call instead, each forwarding to its counterpart (onShown to onAdShowed, for
 * example), while onAdIdle and onRewardFinish do nothing unless overridden.
 */
package com.obraren.sceneadsdk.adapter;

/**
 * 广告回调。加载器与请求类用的名字交给页面实现的同一组方法。
 */
public interface AdCallback {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    default void onAdIdle() {
    }

    default void onRewardFinish() {
    }

    default void onLoaded() {
        onAdLoaded();
    }

    default void onError(String msg) {
        onAdFailed(msg);
    }

    default void onClicked() {
        onAdClicked();
    }

    default void onShown() {
        onAdShowed();
    }

    default void onClosed() {
        onAdClosed();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onReward() {
        onRewardFinish();
    }
}
