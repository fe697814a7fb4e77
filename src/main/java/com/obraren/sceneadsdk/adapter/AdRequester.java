/*
 * Turns one ad position's server config into a loader chain. requestAd stamps a time and asks
 * AdController for the config. The reply arrives as an AdConfigEvent on the main thread; a
 * successful reply for the same stamp is built into linked AdLoaders, one per config item, and the
 * head is told to load. showAd and getAdInfo act on that chain, and unregister ends the EventBus
 * registration made in the constructor.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.wheel.controller.AdController;
import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;
import com.obraren.sceneadsdk.wheel.event.AdConfigEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告请求类
 */

public class AdRequester {

    private Activity activity;

    /**
     * 广告位
     */
    private String adPosition;

    /**
     * 广告请求及展示链
     */
    private AdLoader loaderChain;

    private AdLoader tailLoader;

    /**
     * 广告容器
     */
    private AdContainer container;

    /**
     * Stamp set by requestAd; successful config events carrying another requestId are dropped, so
     * replies meant for other requesters on the shared bus, or for earlier calls, are ignored.
     */
    private long requestTime;

    /**
     * 广告回调
     */
    private AdCallback callback;


    /**
     * 构造函数
     * @param activity 上下文
     * @param adPosition 广告位
     * @param container 广告容器
     */
    public AdRequester(Activity activity, String adPosition, AdContainer container, AdCallback adCallback) {
        this.activity = activity;
        this.adPosition = adPosition;
        this.container = container;
        this.callback = adCallback;
        // From here on every posted AdConfigEvent reaches handleEvent until unregister is called.
        EventBus.getDefault().register(this);
    }


    /**
     * 构造广告请求链
     * @param adConfig 广告配置列表
     */
    private void buildLoaders(ArrayList<PositionConfigBean.PositionConfigItem> adConfig) {
        if (adConfig == null) {
            return;
        }

        // 获取广告适配器
        List<BaseAdapter> adapters = new ArrayList<>();
        // Adapters are looked up by each item's platform, so adapter i stays paired with config
        // item i.
        for (int i = 0; i < adConfig.size(); i++) {
            PositionConfigBean.PositionConfigItem item = adConfig.get(i);
            adapters.add(AdLoaderFactory.getInstance().getAdapter(item.getAdPlatform()));
        }

        // 构造请求链
        if (adapters.size() > 0) {
            AdLoader curLoader;
            // With items A, B and C the loop links A to B and B to C, and loaderChain keeps A.
            loaderChain = curLoader = AdLoader.create(activity, adapters.get(0), adConfig.get(0), callback, container, adPosition);
            for (int i = 1; i < adapters.size(); i++) {
                AdLoader newLoader = AdLoader.create(activity, adapters.get(i), adConfig.get(i), callback, container, adPosition);
                curLoader.setNext(newLoader);
                curLoader = newLoader;
            }
        }
    }


    /**
     * 获取广告配置，并加载广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(AdConfigEvent event) {
        if (event == null) {
            return;
        }

        // Type 1 only logs; type 2 reports an error without checking the stamp; type 3 checks the
        // stamp, then builds and loads the chain.
        switch (event.getType()) {
            case 1:
                LogUtil.i(null, "广告配置 开始请求数据");
                break;
            case 2:
                LogUtil.i(null, "广告配置 请求错误");
                if (callback != null) {
                    callback.onError("广告配置解析获取loader为空");
                }
                break;
            case 3:
                LogUtil.i(null, "广告配置 请求成功");
                // 解析广告配置
                PositionConfigBean bean = event.getBean();
                // A null bean passes this test and is reported as empty below.
                if (bean != null && bean.getRequestId() != requestTime) {
                    return;
                }
                if (bean == null
                        || bean.getAdConfig() == null
                        || bean.getAdConfig().size() == 0) {
                    LogUtil.e(null, "广告配置下发数据为空");
                    if (callback != null) {
                        callback.onError("广告配置下发数据为空");
                    }
                    return;
                }
                buildLoaders(bean.getAdConfig());

                // 加载广告
                if (loaderChain == null) {
                    LogUtil.e(null, "广告配置解析获取loader为空");
                    if (callback != null) {
                        callback.onError("广告配置解析获取loader为空");
                    }
                    return;
                }
                loaderChain.load();
                break;
        }
    }


    /**
     * Calling again replaces the stamp, so the reply to the earlier call is then ignored.
     */
    public void requestAd() {
        requestTime = System.currentTimeMillis();
        AdController.getInstance(activity).loadAdConfig(adPosition, requestTime);
    }

    /**
     * Does nothing until a config has built a chain.
     */
    public void showAd() {
        if (loaderChain != null) {
            loaderChain.show();
        }
    }

    public BaseAdapter getAdInfo() {
        AdLoader loader = loaderChain.getActiveLoader();
        return loader.getAdapter();
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

}
