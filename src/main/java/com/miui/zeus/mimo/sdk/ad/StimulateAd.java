/*
 * Loads a batch of rewarded feed ads for the caller to render. load2 recycles the previous loader,
 * creates a NativeAdLoader wired to a StimulateAdListener and requests ten ads. The listener
 * reports the loaded count through onProgress. The caller then fetches rendered views through
 * updateAdView2, which delegates to the current loader. recycle2 destroys the loader, and the
 * remaining AdController operations throw UnsupportedOperationException.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

/**
 * 激励信息流广告
 * <p>
 * 加载广告</br>
 * 1. 组装广告请求，UpId,广告数量; </br>
 * 2. 创建广告展示对象</br>
 * 3. 加载广告</br>
 * 4. 异步获取广告状态</br>
 */
public class StimulateAd implements AdController {
    private static final String TAG = "StimulateAd";

    private NativeAdController adInstance;        // 广告信息流实例

    PluginStateCallback listener;

    StimulateAd(Context context, PluginStateCallback listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.listener = listener;
    }

    @Override
    public void loadAndShow2(String upId) throws Exception {
        throw new UnsupportedOperationException("Don't support loadAndShow() operation");
    }

    /**
     * 加载广告数据
     */
    @Override
    public void load2(String upId) throws Exception {
        if (!PluginHelper.getInstance().isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been ready, please wait");
        }

        if (TextUtils.isEmpty(upId)) {
            throw new IllegalArgumentException("Illegal Argument : upId is empty");
        }

        // step0.0, 回收旧的广告实例
        this.recycle2();

        try {
            // step1.1, 创建加载任务，开始异步加载广告
            AdStateListener advertListener = new StimulateAdListener(this);
            // A fresh loader is made on each call; the request asks for ten ads, and the listener
            // later reports how many arrived.
            adInstance = new NativeAdLoader(upId, "mimosdk_adfeedback", advertListener);

            // step1.2, 构造广告请求
            AdRequest adRequest = buildRequest(upId, 10);

            // step1.3, 请求广告
            adInstance.loadAd(adRequest);

        } catch (Exception e) {
            AdLogger.error(TAG, "load exception:", e);
        }
    }

    @Override
    public void show2() throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public View updateAdView2(View view, int pos) throws Exception {
        // Needs a completed load2 that has not been recycled, since adInstance is null otherwise;
        // view and pos go to the loader unchanged.
        return this.adInstance.findView(view, pos);
    }

    @Override
    public void showAt(int pos) throws Exception {
        throw new UnsupportedOperationException("Don't support show(index) operation");
    }

    @Override
    public void loadWithCount(String upId, int adcount) throws Exception {
        throw new UnsupportedOperationException("Don't support loadAndShow() operation");
    }

    @Override
    public boolean isReady2() throws Exception {
        throw new UnsupportedOperationException("Don't support isReady() operation");
    }

    @Override
    public void recycle2() throws Exception {
        if (adInstance != null) {
            adInstance.destroy();
            adInstance = null;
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
