package com.miui.zeus.mimo.sdk.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.utils.AppHelper;
import com.miui.zeus.utils.device.ScreenUtils;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

/**
 * 轮播自刷新容器
 */
public final class SliderContainer extends FrameLayout {
    private static final String TAG = "SliderContainer";

    // 刷新间隔
    long refreshIntervalMs;
    // 剩余刷新次数
    private int remainingRefreshes;
    // 应用Id
    private String appKey;
    // 广告位
    private String upId;
    // 广告加载回调
    AdStateListener listener;
    // 广告槽
    NativeAdController adSlot;
    // 广告视图
    View adView;
    Handler handler;
    // 背景更新Runnable
    BackgroundUpdateTask backgroundUpdateTask;
    // UI更新Runnable
    UiUpdateTask uiUpdateTask;
    // 当前广告
    IPluginMimoNativeAd currentAd;
    // 待播放的广告
    IPluginMimoNativeAd pendingAd;
    // 当前View被ViewGroup添加（绑定）后置为true，移除则为false
    private boolean attached;

    // 构造器
    public SliderContainer(String upId, String appKey,
            View adView, AdStateListener listener, NativeAdController adSlot) {
        // The context comes from AppHelper, not from the caller, and getContext() below returns it
        // for screen size and the power service.
        super(AppHelper.getContext());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 初始化相关参数
        this.handler = AppHelper.getWorkHandler();
        this.backgroundUpdateTask = new BackgroundUpdateTask();
        this.uiUpdateTask = new UiUpdateTask();
        // A zero interval or a zero count stops onAttachedToWindow and scheduleRefresh from arming
        // the background task.
        this.refreshIntervalMs = adSlot.getTimestamp();
        // Only a successful slide-in lowers this count. UiUpdateTask re-posts the background task
        // only while the count stays above zero.
        this.remainingRefreshes = adSlot.getIntProperty(upId);
        this.upId = upId;
        this.appKey = appKey;
        this.listener = listener;
        this.adSlot = adSlot;
        // 添加进容器
        this.adView = adView;
        // The first view shown is the one slideToView animates out on the first refresh.
        addView(this.adView);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // 移除从上一次容器脱离所遗留下来的刷新任务
        handler.removeCallbacks(backgroundUpdateTask);
        AppHelper.getMainHandler().removeCallbacks(uiUpdateTask);
        if (remainingRefreshes != 0 && refreshIntervalMs != 0) {
            handler.postDelayed(backgroundUpdateTask, refreshIntervalMs);
        }
    }

    /**
     * Destroys both the shown ad and the pending ad, then drops tasks and views. Exceptions are
     * logged, so this never throws.
     */
    public final void recycle() {
        try {
            if (currentAd != null) {
                currentAd.destroy();
            }
            if (pendingAd != null) {
                pendingAd.destroy();
            }
            AppHelper.getMainHandler().removeCallbacks(uiUpdateTask);
            handler.removeCallbacks(backgroundUpdateTask);
            removeAllViews();
        } catch (Exception e) {
            AdLogger.e(TAG, "recycle exception:", e);
        }
    }

    /**
     * Only cancels queued tasks. A load already in flight can still post uiUpdateTask through
     * BannerAdListener.
     */
    public final void stopRefresh() {
        handler.removeCallbacks(backgroundUpdateTask);
        AppHelper.getMainHandler().removeCallbacks(uiUpdateTask);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before the tasks are removed, so a background run already in progress sees it
        // and does not re-post itself.
        attached = false;
        AppHelper.getMainHandler().removeCallbacks(uiUpdateTask);
        handler.removeCallbacks(backgroundUpdateTask);
    }

    // 开始最新一轮的刷新
    private void scheduleRefresh() {
        handler.removeCallbacks(backgroundUpdateTask);
        AppHelper.getMainHandler().removeCallbacks(uiUpdateTask);
        if (remainingRefreshes != 0 && refreshIntervalMs != 0) {
            handler.postDelayed(backgroundUpdateTask, refreshIntervalMs);
        }
    }

    final class UiUpdateTask implements Runnable {
        private View view;

        public final void setView(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            try {
                AdLogger.d(SliderContainer.TAG, "UpdateUiRunnable in");
                // Views may only be added and animated on the main thread. Off it, the slide is
                // skipped and the count stays unchanged.
                if (ScreenUtils.isMainThread()) {
                    // Start one screen width to the right, so the new view enters from off screen.
                    // A width of 1080 starts it at x=1080.
                    view.setTranslationX(ScreenUtils.getScreenWidth(getContext()));
                    addView(view);
                    AdLogger.d(SliderContainer.TAG, "Has window focus : " + view.hasWindowFocus());
                    slideToView(view);
                    // 减1
                    remainingRefreshes -= 1;
                }
            } catch (Exception e) {
                AdLogger.e(TAG, "Update ui exception : ", e);
            } finally {
                // 如果计数器大于0，那么进行下一轮验证和更新
                if (remainingRefreshes > 0) {
                    // This runs even after an exception, so a failed slide still schedules the
                    // next round. At zero the chain stops.
                    handler.postDelayed(backgroundUpdateTask, refreshIntervalMs);
                }
            }
        }
    }

    final class BackgroundUpdateTask implements Runnable {

        @Override
        public final void run() {
            try {
                // This throws off the worker thread. The catch below then ends the cycle without
                // re-posting.
                ScreenUtils.ensureWorkerThread();
                AdLogger.d(SliderContainer.TAG, "BackgroundUpdateRunnable in");
                // 判断可见性
                if (isVisibleOnScreen()) {
                    // A hidden banner skips the request, but the timer below still re-arms.
                    requestBannerAd();
                }
                // 下一次刷新
                handler.removeCallbacks(this);
                if (SliderContainer.this.attached) {
                    handler.postDelayed(this, refreshIntervalMs);
                } else {
                    AdLogger.i(TAG, "View is detached, remove callback");
                }
            } catch (Exception e) {
            }
        }
    }

    private void requestBannerAd() {
        try {
            // This is called only from BackgroundUpdateTask, so the blocking proxy creation runs
            // on the worker handler.
            IPluginMimoNativeAd proxy = PluginHelper.getInstance().createPluginMimoNativeAdProxyBlocked();
            AdLogger.d(TAG, "proxy build");
            if (proxy != null) {
                // Each proxy gets its own listener, which either makes it pendingAd or destroys
                // it.
                proxy.init(upId, appKey, new BannerAdListener(this, proxy));
                proxy.load(this.buildAdRequest().toString());
            } else {
                AdLogger.e(TAG, "Load plugin failed!");
                listener.onLoadFailed(adSlot);
            }
        } catch (Exception e) {
            AdLogger.e(TAG, "requestBannerAd exception:", e);
        }
    }

    // 构造广告参数
    private AdRequest buildAdRequest() {
        AdRequest request = new AdRequest();
        request.upId = upId;
        // One ad per refresh, because each slide swaps in a single view.
        request.adCount = 1;
        return request;
    }

    // 滑动视图
    private void slideToView(View view) {
        // With no current view, the new one becomes current without animation.
        if (adView == null) {
            adView = view;
        } else {
            int width = ScreenUtils.getScreenWidth(getContext());
            // Both animations use the screen width. With a width of 1080, the old view moves from
            // its current x to -1080 while the new one moves from 1080 to 0.
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(adView, "translationX",
                    adView.getTranslationX(), -width);
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(view, "translationX",
                    width, 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(outAnimator, inAnimator);
            animatorSet.addListener(new SlideAnimatorListener(this, view));
            animatorSet.start();
        }
    }

    // 切换广告
    void switchAd() {
        // Destroy the shown ad before promoting the pending one. After this, pendingAd stays null
        // until the next successful load.
        try {
            if (currentAd != null) {
                currentAd.destroy();
            }
            currentAd = pendingAd;
            pendingAd = null;
        } catch (Exception e) {
            AdLogger.e(TAG, "switchAd exception:", e);
        }
    }

    public final void removeAdView(View view) {
        // 移除指定视图
        this.removeView(view);
        // 清理掉广告视图内的控件
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    // 所有上级视图是否可见
    private boolean checkVisibility() {
        // 检查所有祖父视图状态
        boolean isParentHidden = true;
        // A missing parent, or one that is not a ViewGroup, counts as hidden.
        if (getParent() == null || !(getParent() instanceof ViewGroup)) {
            isParentHidden = true;
            AdLogger.d(TAG, "parent is " + getParent() + ", but it supposed to be a view group");
        } else {
            View current = this;
            // Walks up until a parent is not a ViewGroup. Any ancestor that is not VISIBLE, or is
            // not attached, counts as hidden.
            while (current.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) current.getParent();
                if (parent.getVisibility() != VISIBLE || !parent.isAttachedToWindow()) {
                    isParentHidden = true;
                    break;
                }
                current = parent;
                isParentHidden = false;
            }
        }
        if (isParentHidden) {
            AdLogger.i(TAG, "banner is covered by other view");
            return false;
        }
        return true;
    }

    // 视图在屏幕内的可见性
    private boolean isVisibleOnScreen() {
        try {
            AdLogger.d(TAG, "checkVisibility in");
            boolean visible = true;
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            // A screen that is off counts as invisible.
            if (!powerManager.isScreenOn()) {
                AdLogger.d(TAG, "screen is closed");
                visible = false;
            } else {
                int locArray[] = new int[2];
                getLocationOnScreen(locArray);
                int viewWidth = getWidth();
                // Off screen means fully past the left or top edge, or starting beyond the right
                // or bottom edge. With a width of 300, x=-300 is off and x=-299 is still on.
                int viewHeight = getHeight();
                // 不在设备屏幕内
                if ((locArray[0] < 0 && Math.abs(locArray[0]) >= viewWidth)
                        || (locArray[1] < 0 && Math.abs(locArray[1]) >= viewHeight)
                        || locArray[0] > ScreenUtils.getScreenWidth(getContext())
                        || locArray[1] > ScreenUtils.getScreenHeight(getContext())) {
                    visible = false;
                    AdLogger.i(TAG,
                            String.format("invisible : location:x=%s, y=%s", locArray[0], locArray[1]));
                } else {
                    // 被其他视图遮挡
                    if (!this.checkVisibility()) {
                        visible = false;
                    }
                }
            }
            return visible;
        } catch (Exception e) {
            AdLogger.e(TAG, "checkVisibility e : ", e);
        }
        // Any exception counts as not visible, so no request is made.
        return false;
    }
}
