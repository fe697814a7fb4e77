package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Checks the arguments and the plugin state, then maps an AdType to its controller.
 */
public class AdWorkerFactory {
    private static final String TAG = "AdWorkerFactory";

    // 构建标准广告
    public static AdController createAdWorker(Context context, ViewGroup container, PluginStateCallback listener,
            AdType type) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Illegal Argument : type is null");
        }
        PluginHelper helper = PluginHelper.getInstance();
        // Arguments are checked before plugin state, so bad arguments are reported even while the
        // plugin is still loading.
        if (!helper.isLoadSucceeded()) {
            // InterruptedException here means the plugin is not loaded yet, not that the thread
            // was interrupted.
            throw new InterruptedException("Plugin hasn't been loaded, please wait");
        }
        // 构建逻辑层
        AdController worker = null;
        // container is not checked here. FloatAd and StimulateAd do not take it, and SplashAd
        // rejects null itself.
        switch (type) {
            case AD_BANNER: {
                worker = new BannerAd(context, container, listener);
            }
            break;
            case AD_SPLASH: {
                worker = new SplashAd(context, container, listener);
            }
            break;
            case AD_INTERSTITIAL: {
                worker = new InterstitialAdImpl(context, container, listener);
            }
            break;
            case AD_FLOAT_AD: {
                worker = new FloatAd(context, listener);
            }
            break;
            case AD_STANDARD_NEWSFEED: {
                worker = new NewsFeedAdImpl(context, container, listener);
            }
            break;
            case AD_STIMULATE_DOWNLOAD: {
                worker = new StimulateAd(context, listener);
            }
            break;
            default: {
                // An unsupported type returns null instead of throwing, so callers must check for
                // null.
                AdLogger.d(TAG, "Unknown Ad type : " + type);
            }
        }
        return worker;
    }

    // 构建贴片视频
    public static VideoAd createPlasterVideoWorker(Context context, String appKey, AdType type) throws Exception {
        // appKey is passed on unchecked. Only AD_PLASTER_VIDEO yields a worker; any other type
        // returns null.
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Illegal Argument : type is null");
        }
        PluginHelper helper = PluginHelper.getInstance();
        if (!helper.isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been loaded, please wait");
        }
        // 构建逻辑层
        PlasterVideoAdImpl worker = null;
        switch (type) {
            case AD_PLASTER_VIDEO: {
                worker = new PlasterVideoAdImpl(context, appKey);
            }
            break;
            default: {
                AdLogger.d(TAG, "Unknown Ad type : " + type);
            }
        }
        return worker;
    }

    // 构建激励视频
    public static RewardedVideoAd createRewardedVideoWorker(Context context, String appKey, AdType type)
            throws Exception {
        // appKey is passed on unchecked. Only AD_REWARDED_VIDEO yields a worker; any other type
        // returns null.
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Illegal Argument : type is null");
        }
        PluginHelper helper = PluginHelper.getInstance();
        if (!helper.isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been loaded, please wait");
        }
        // 构建逻辑层
        RewardedVideoAdImpl worker = null;
        switch (type) {
            case AD_REWARDED_VIDEO: {
                worker = new RewardedVideoAdImpl(context, appKey);
            }
            break;
            default: {
                AdLogger.d(TAG, "Unknown Ad type : " + type);
            }
        }
        return worker;
    }

}
