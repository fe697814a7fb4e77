/*
 * Each loader wraps one platform adapter and one position config, and setNext links loaders into a
 * chain for an ad position. load and show are platform-specific; a loader that cannot serve calls
 * loadNext or showNext to hand on to the next link. The last link reports onAdFailed or
 * onAdShowFailed to the callback, and getActiveLoader finds which link holds an ad.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;

/**
 * 广告请求链的一环：加载失败或没有广告时交给下一环，链尾失败时回调失败
 */
public abstract class AdLoader {

    protected Activity activity;
    protected BaseAdapter adapter;
    protected AdCallback callback;
    protected AdContainer container;
    protected String adPosition;
    /**
     * 广告位统计 id、平台的广告位 id、广告类型
     */
    protected String adId;
    protected String posId;
    protected int adType;
    /**
     * Read by getActiveLoader, which stops at the first link where it is true.
     */
    protected boolean loaded;
    private AdLoader next;

    protected AdLoader(Activity activity,
                       BaseAdapter adapter,
                       PositionConfigBean.PositionConfigItem config,
                       AdCallback callback,
                       AdContainer container,
                       String adPosition) {
        this.activity = activity;
        this.adapter = adapter;
        this.callback = callback;
        this.container = container;
        this.adPosition = adPosition;
        this.adId = config.getAdId();
        this.posId = config.getPosId();
        // config must not be null: its three values are copied here and the config itself is not
        // kept.
        this.adType = config.getAdType();
    }

    /**
     * 按适配器的平台选加载器，没有加载器的平台只传给下一环
     */
    static AdLoader create(Activity activity, BaseAdapter adapter, PositionConfigBean.PositionConfigItem config,
                           AdCallback callback, AdContainer container, String adPosition) {
        if (adapter instanceof CsjAdapter) {
            return new CsjLoader(activity, adapter, config, callback, container, adPosition);
        } else if (adapter instanceof GdtAdapter) {
            return new GdtLoader(activity, adapter, config, callback, container, adPosition);
        }
        // Every other adapter, including the empty adapter for unknown platforms, gets a
        // FallbackLoader.
        return new FallbackLoader(activity, adapter, config, callback, container, adPosition);
    }

    public abstract void load();

    public abstract void show();

    void setNext(AdLoader next) {
        this.next = next;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 加载到广告的一环，都没有时为链尾
     */
    AdLoader getActiveLoader() {
        // Recurses down the chain: with links A, B, C where only B has loaded, A returns B; with
        // none loaded it returns the tail C.
        return loaded || next == null ? this : next.getActiveLoader();
    }

    protected void loadNext() {
        if (next != null) {
            next.load();
        } else if (callback != null) {
            callback.onAdFailed("广告位 " + adPosition + " 没有可用的广告");
        }
    }

    protected void showNext() {
        if (next != null) {
            next.show();
        } else if (callback != null) {
            callback.onAdShowFailed();
        }
    }

    protected void onUnknownType() {
        LogUtil.e(null, adapter.getPlatformName() + " 不支持的广告类型: " + adType);
        loadNext();
    }
}
