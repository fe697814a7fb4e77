/*
 * Shows a single banner ad inside a ViewGroup the caller supplies. loadAndShow2 is the only
 * supported entry point. It recycles any previous ad, creates a NativeAdLoader wired to a
 * BannerAdListener and requests one ad. The listener later stores the loaded view in adView, adds
 * it to container and forwards impression, click and close events to the PluginStateCallback. The
 * package-private fields are shared with that listener. recycle2 undoes everything by stopping the
 * slider refresh, destroying the loader and clearing the container. Every other AdController
 * operation throws UnsupportedOperationException.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

/**
 * 横幅广告
 * <p>
 * 加载广告</br>
 * 1. 组装广告请求，UpId,广告数量; </br>
 * 2. 创建广告展示对象</br>
 * 3. 加载广告</br>
 * 4. 异步获取广告状态</br>
 */
class BannerAd implements AdController {
    private static final String TAG = "BannerAd";

    /**
     * Replaced on every loadAndShow2 call and set to null by recycle2; BannerAdListener reads it
     * to fetch the loaded view.
     */
    NativeAdController adInstance;          // 广告信息流实例
    ViewGroup container;                    // Banner广告的容器
    View adView;                            // 广告控件视图
    PluginStateCallback listener;

    BannerAd(Context context, ViewGroup container, PluginStateCallback listener) throws IllegalArgumentException {
        if (container == null) {
            throw new IllegalArgumentException("Illegal Argument : container is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void loadAndShow2(String upId) throws Exception {
        // The plugin and upId checks sit outside the try, so these two failures reach the caller
        // as exceptions; anything thrown later is only logged.
        if (!PluginHelper.getInstance().isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been ready, please wait");
        }

        if (TextUtils.isEmpty(upId)) {
            throw new IllegalArgumentException("Illegal Argument : upId is empty");
        }

        try {
            //	step0.0, 回收旧资源
            recycle2();

            // step1.1, 创建加载任务，开始异步加载广告
            AdStateListener advertListener = new BannerAdListener(this);
            // Assigned before loadAd so that BannerAdListener, which reads banner.adInstance and
            // not its own argument, finds this loader when the load completes; the request asks
            // for exactly one ad.
            adInstance = new NativeAdLoader(upId, "mimosdk_adfeedback", advertListener);

            // step1.2, 构造广告请求
            AdRequest adRequest = buildRequest(upId, 1);

            // step1.3, 请求广告
            adInstance.loadAd(adRequest);
        } catch (Exception e) {
            AdLogger.error(TAG, "show exception:", e);
        }
    }

    @Override
    public void showAt(int index) throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public void loadWithCount(String upId, int adCount) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public View updateAdView2(View view, int mode) throws Exception {
        throw new UnsupportedOperationException("Don't support updateAdView() operation");
    }

    @Override
    public void show2() throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public void load2(String upId) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public boolean isReady2() throws Exception {
        throw new UnsupportedOperationException("Don't support isReady() operation");
    }

    @Override
    public void recycle2() throws Exception {
        //	退出刷新，回收资源
        if (adView != null) {
            ((SliderContainer) adView).stopRefresh();
        }
        if (adInstance != null) {
            adInstance.destroy();
            adInstance = null;
        }
        // Clears every child of the container, including the banner view added on load success.
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * 构建广告请求，包含upId和广告数量
     */
    private AdRequest buildRequest(String upId, int adcount) {
        AdRequest adRequest = new AdRequest();
        adRequest.upId = upId;
        adRequest.adCount = adcount;
        return adRequest;
    }
}
