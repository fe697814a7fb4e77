package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.pojo.AdError;

/**
 * Passes load and user events to the splash controller and its PluginStateCallback.
 */
class SplashAdListener implements AdStateListener {
    final SplashAd splashAd;

    SplashAdListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onLoadFailed(NativeAdController controller) {
        AdLogger.d("SplashAd", "onAdLoadFailed in");
        splashAd.listener.onFail(AdError.ERROR_NO_AD.name());
        // Close at once after reporting the failure.
        splashAd.dismissSplash(0);
    }

    @Override
    public void onLoadSucceeded(NativeAdController controller, int size, String upId) {
        AdLogger.d("SplashAd", "Ad load success at upId:" + controller.getAdId());
        // A success with zero ads is only logged, and the request timeout stays armed.
        if (size <= 0) {
            AdLogger.e("SplashAd", "Load success with size 0 ??");
        } else {
            // 未被回收时才进行广告View的创建
            if (!splashAd.recycled) {
                // After recycle no view is built, and the result is dropped.
                long time = System.currentTimeMillis();
                // 创建广告视图
                splashAd.adView = controller.findView(null, 0);
                AdLogger.d("SplashAd", "creating view spends " + (System.currentTimeMillis() - time)
                        + " ms. tagId is " + controller.getAdId());
                // 如果广告视图创建成功
                if (splashAd.adView != null) {
                    // Showing the view cancels the request timeout and arms the display timeout.
                    splashAd.showSplashView(splashAd.adView);
                } else {
                    // 开屏界面创建失败的错误回调
                    splashAd.listener.onFail(AdError.ERROR_CREATE_VIEW.name());
                    splashAd.dismissSplash(0);
                }
            }
        }
    }

    @Override
    public void onAdImpressed(NativeAdController controller) {
        splashAd.listener.onStart();
    }

    @Override
    public void onAdClicked(NativeAdController controller) {
        // 仅处理首次点击
        if (!splashAd.impressed) {
            // Set before notifying, so any later click does nothing.
            splashAd.impressed = true;
            // onPause is reported on the first click, and the splash closes 100 ms later.
            splashAd.listener.onPause();
            // 通知关闭开屏
            splashAd.dismissSplash(100);
        }
    }

    @Override
    public void onStimulateSuccess(NativeAdController controller) {
    }

    @Override
    public void onAdClosed(NativeAdController controller) {
        // onResume is reported on close, and the splash fades out at once.
        splashAd.listener.onResume();
        // 通知关闭开屏
        splashAd.dismissSplash(0);
    }

    @Override
    public void onOtherEvent(int action) {
    }

}
