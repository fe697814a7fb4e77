package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.miui.zeus.utils.AppHelper;
import com.miui.zeus.utils.UiConstants;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

/**
 * Splash controller. Only loadAndShow2 and recycle2 work; the other operations throw
 * UnsupportedOperationException.
 */
class SplashAd implements AdController {
    private static final String TAG = "SplashAd";
    // 默认请求超时时长
    private static final int requestTimeoutMs = UiConstants.tipDurationMs * 2;
    // 默认开屏展示超时时长
    private static final int splashTimeoutMs = UiConstants.tipDurationMs * 5;
    // 默认透明度渐变时长
    static final int fadeDurationMs = UiConstants.tipDurationMs / 4;
    // 请求超时任务
    private Runnable requestTimeoutTask = new SplashTimeoutTask(this, TAG, "Request time guard exception:");
    // 开屏展示超时任务
    private Runnable splashTimeoutTask = new SplashCloseTask(this, TAG, "Splash time guard exception:");
    // 上下文
    private Context context;
    // 容器视图
    ViewGroup container;
    // 广告槽
    NativeAdController adSlot;
    // 广告视图
    View adView;
    // 为true时不再创建广告视图
    boolean recycled;
    // 首次点击后置为true
    boolean impressed;
    // 状态监听器
    PluginStateCallback listener;

    SplashAd(Context context, ViewGroup container, PluginStateCallback listener)
            throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (container == null) {
            throw new IllegalArgumentException("Illegal Argument : container is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void load2(String upId) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public void loadAndShow2(String upId) throws Exception {
        PluginHelper helper = PluginHelper.getInstance();
        // Plugin readiness is checked before upId, so an empty upId is reported only once the
        // plugin is loaded.
        if (!helper.isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been ready, please wait");
        }
        if (TextUtils.isEmpty(upId)) {
            throw new IllegalArgumentException("Illegal Argument : upId is empty");
        }
        // 清理上一次的
        if (adSlot != null) {
            // A repeated call destroys the previous slot before loading again.
            adSlot.destroy();
            adSlot = null;
        }
        // 填充白色
        container.setBackgroundColor(Color.WHITE);
        // 构造请求
        AdStateListener adListener = new SplashAdListener(this);
        // The load is posted to the main handler, and the request timeout starts now, before the
        // load runs.
        AppHelper.getMainHandler().post(new SplashLoadTask(this, "", "", upId, adListener));
        // 启动超时机制
        startRequestTimeout();
    }

    @Override
    public boolean isReady2() throws Exception {
        throw new UnsupportedOperationException("Don't support isReady() operation");
    }

    @Override
    public void show2() throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public void loadWithCount(String upId, int adCount) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public void showAt(int position) throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public View updateAdView2(View oldAdView, int visibility) throws Exception {
        throw new UnsupportedOperationException("Don't support updateAdView() operation");
    }

    @Override
    public void recycle2() throws Exception {
        // Each step checks for null, so a second call only cancels the timers again.
        AdLogger.d(TAG, "recycle in");
        // 清理广告槽
        if (adSlot != null) {
            adSlot.destroy();
            adSlot = null;
        }
        // 清空广告容器
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            container = null;
        }
        // 移除定时器
        cancelSplashTimeout();
        cancelRequestTimeout();
    }

    // 启动请求超时
    private void startRequestTimeout() {
        // Fires after twice tipDurationMs. A value of 2000 gives 4000 ms.
        AppHelper.getMainHandler().postDelayed(requestTimeoutTask, requestTimeoutMs);
    }

    // 取消请求超时
    private void cancelRequestTimeout() {
        AppHelper.getMainHandler().removeCallbacks(requestTimeoutTask);
    }

    // 启动展示超时
    private void startSplashTimeout() {
        // Fires after five times tipDurationMs. A value of 2000 gives 10000 ms.
        AppHelper.getMainHandler().postDelayed(splashTimeoutTask, splashTimeoutMs);
    }

    // 取消展示超时
    private void cancelSplashTimeout() {
        AppHelper.getMainHandler().removeCallbacks(splashTimeoutTask);
    }

    // 显示开屏视图
    void showSplashView(View view) {
        // 取消请求超时任务
        cancelRequestTimeout();
        // 启动展示超时
        startSplashTimeout();
        // 替换为正式广告视图
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Clear the container first, so only the ad view fills it.
        container.removeAllViews();
        container.addView(view, params);
        // 显示广告
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1.0f);
        // The fade lasts a quarter of tipDurationMs. A value of 2000 gives 500 ms.
        fadeInAnimation.setDuration(fadeDurationMs);
        view.startAnimation(fadeInAnimation);
    }

    // 关闭开屏
    void dismissSplash(long delay) {
        // 取消超时任务
        cancelRequestTimeout();
        // Both timers are cancelled, so neither fires once dismissal starts.
        cancelSplashTimeout();
        // 取消刷新
        if (adView != null) {
            ((SliderContainer) adView).stopRefresh();
        }
        // The fade-out waits the given delay: 0 after a failure or a close, 100 after a first
        // click.
        AppHelper.getMainHandler().postDelayed(new SplashFadeOutTask(this, TAG, "dismissSplash exception:"), delay);
    }

    // 构造广告请求
    final AdRequest createAdRequest(String upId, int adCount) {
        AdRequest request = new AdRequest();
        request.upId = upId;
        request.adCount = adCount;
        return request;
    }
}
