/*
 * AdLoader for the GDT platform. load takes the app ID from the adapter, which must be a
 * GdtAdapter for the cast to hold. It then builds an interstitial or a banner according to adType,
 * each with a listener that sets loaded and reports back. show only presents an interstitial; a
 * banner is placed in the container during load.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;

/**
 * 广点通广告平台加载器
 *
 */

public class GdtLoader extends AdLoader {

    /**
     * 插屏广告
     */
    private InterstitialAD interstitialAd;

    protected GdtLoader(Activity activity,
                        BaseAdapter adapter,
                        PositionConfigBean.PositionConfigItem config,
                        AdCallback callback,
                        AdContainer container,
                        String adPosition) {
        super(activity, adapter, config, callback, container, adPosition);
    }

    @Override
    public void load() {
        LogUtil.d(null, "GDT广告开始加载 adType: " + adType);
        String appId = ((GdtAdapter) getAdapter()).getAppId();

        switch (adType) {
            case 2: // 插屏广告
                // A new InterstitialAD is made on each load, replacing any earlier one.
                interstitialAd = new InterstitialAD(activity, appId, posId);
                interstitialAd.setADListener(new GdtInterstitialListener(this));
                interstitialAd.loadAD();
                break;

            case 1: // Banner广告
                // 创建BannerView
                BannerView bv = new BannerView(activity, ADSize.BANNER, appId, posId);
                bv.setRefresh(30);
                bv.setADListener(new GdtBannerListener(this));
                // The banner is added to the container before loadAD, so the container and its
                // view must be set before load.
                container.getView().addView(bv);
                bv.loadAD();
                break;

            default:
                super.onUnknownType();
                break;
        }
    }

    @Override
    public void show() {
        if (loaded) {
            if (interstitialAd != null) {
                interstitialAd.show();
            }
        } else {
            super.showNext();
        }
    }
}
