/*
 * AdLoader for the CSJ platform. The constructor gets an ad manager from the SDK and builds one
 * slot from posId, and load reuses that slot for whichever of three ad types adType picks. Each
 * type has its own listener, which on success stores the ad in a field here and sets loaded. show
 * presents the stored ad, or passes to showNext when nothing has loaded.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;

import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;

/**
 * 穿山甲广告平台加载器
 *
 */
public class CsjLoader extends AdLoader {

    /**
     * 设置请求广告相关参数
     */
    private com.bytedance.sdk.openadsdk.a_2 adSlot;

    /**
     * 广告请求管理
     */
    private com.bytedance.sdk.openadsdk.q adManager;


    /**
     * 以下为穿山甲广告SDK的实际负责广告加载展示的类
     */
    com.bytedance.sdk.openadsdk.ae expressAd;
    /**
     * Like expressAd and fullScreenAd, this is written by a listener in this package when a load
     * succeeds.
     */
    com.bytedance.sdk.openadsdk.ac interstitialAd;
    com.bytedance.sdk.openadsdk.y fullScreenAd;

    protected CsjLoader(Activity activity,
                        BaseAdapter adapter,
                        PositionConfigBean.PositionConfigItem config,
                        AdCallback callback,
                        AdContainer container,
                        String adPosition) {
        super(activity, adapter, config, callback, container, adPosition);

        // 初始化请求广告相关参数
        adManager = com.bytedance.sdk.openadsdk.s.a().b(activity);

        adSlot = new com.bytedance.sdk.openadsdk.a_2.a_3().a(posId)
                .a(true)
                .a(1)
                .a(1080, 1920)
                .d("")
                .c(1)
                .a();
    }

    @Override
    public void load() {
        // The type codes differ from GdtLoader's: here 2 uses the express listener, whereas
        // GdtLoader treats 2 as an interstitial.
        switch (adType) {
            case 2:
                adManager.a(adSlot, new CsjExpressListener(this));
                break;
            case 1:
                // 插屏广告
                adManager.a(adSlot, new CsjInterstitialListener(this));

                break;
            case 3:
                // 全屏视频广告
                adManager.a(adSlot, new CsjFullScreenListener(this));
                break;
            default:
                super.onUnknownType();
                break;
        }
    }

    @Override
    public void show() {
        // The fields are checked in the order express, interstitial, full screen; if loaded is
        // true but none is set, nothing is shown.
        if (loaded) {
            // 加载到广告
            if (expressAd != null) {
                expressAd.a(activity);
            } else if (interstitialAd != null) {
                interstitialAd.a(activity);
            } else if (fullScreenAd != null) {
                fullScreenAd.a(activity);
            }
        } else {
            super.showNext();
        }
    }
}
