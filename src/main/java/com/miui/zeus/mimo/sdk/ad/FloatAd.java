/*
 * Displays one ad as a floating window attached through the WindowManager. loadAndShow2 posts a
 * FloatLoadTask to the app handler. That task creates the loader and requests one ad, and
 * FloatAdListener then calls showFloatView with the loaded view. pendingLoad, adInstance and
 * floatView together mark a live ad. recycle2 tears down all three, cancelling a load that has not
 * run yet. Window placement comes from a static gravity shared by every instance. The other
 * AdController operations throw UnsupportedOperationException.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.miui.zeus.mimo.sdk.widget.FloatContainer;
import com.miui.zeus.utils.AppHelper;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

public class FloatAd implements AdController {
    private static final String TAG = "FloatAd";

    Context context;
    NativeAdController adInstance;          // 广告信息流实例
    PluginStateCallback listener;

    /**
     * Static, so setGravity affects floats of every instance; it is read when showFloatView builds
     * the layout params, not at load time.
     */
    private static int gravity = Gravity.TOP | Gravity.LEFT;
    private WindowManager windowManager;
    private FloatContainer floatView;
    /**
     * Stays non-null after the task has run and is cleared only by recycle2, so it keeps blocking
     * new loads until then.
     */
    private Runnable pendingLoad;

    FloatAd(Context context, PluginStateCallback listener) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void loadAndShow2(String upId) throws Exception {
        if (!PluginHelper.getInstance().isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been ready, please wait");
        }

        if (TextUtils.isEmpty(upId)) {
            throw new IllegalArgumentException("Illegal Argument : upId is empty");
        }

        // A second loadAndShow2 before recycle2 only logs an error and loads nothing.
        if (adInstance != null || pendingLoad != null) {
            AdLogger.error(FloatAd.TAG, "FloatAd has existed, call recycle() first");
        } else {
            // 开始异步加载广告
            AdStateListener advertListener = new FloatAdListener(this);
            pendingLoad = new FloatLoadTask(this, "", "", upId, advertListener);
            // Loading is deferred to the handler; until the task runs, recycle2 can still cancel
            // it with removeCallbacks.
            AppHelper.getHandler().post(pendingLoad);
        }
    }

    @Override
    public void loadWithCount(String upId, int adCount) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public void showAt(int index) throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public View updateAdView2(View view, int mode) throws Exception {
        throw new UnsupportedOperationException("Don't support updateAdView() operation");
    }

    @Override
    public void load2(String upId) throws Exception {
        throw new UnsupportedOperationException("Don't support load() operation");
    }

    @Override
    public void show2() throws Exception {
        throw new UnsupportedOperationException("Don't support show() operation");
    }

    @Override
    public boolean isReady2() throws Exception {
        throw new UnsupportedOperationException("Don't support isReady() operation");
    }

    @Override
    public void recycle2() throws Exception {
        AdLogger.d(TAG, "recycle in");
        if (pendingLoad != null) {
            AppHelper.getHandler().removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
        if (adInstance != null) {
            adInstance.destroy();
            adInstance = null;
        }
        if (floatView != null) {
            // windowManager is set here, because floatView is only assigned in showFloatView,
            // which calls getWindowManager first.
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /**
     * 构建广告请求，包含upId和广告数量（广告数量固定为1）
     */
    final AdRequest buildRequest(String upId, int adCount) {
        AdRequest adRequest = new AdRequest();
        adRequest.upId = upId;
        // Set to 1 whatever adCount is passed, so every caller gets the same single-ad request.
        adRequest.adCount = 1;
        return adRequest;
    }

    public void showFloatView(Context context, View view) {
        // 获取窗口管理器
        WindowManager wm = getWindowManager(context);

        floatView = new FloatContainer(context, view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // LAST_SUB_WINDOW makes the float a sub-window, and RGBA_8888 gives it a surface with an
        // alpha channel.
        params.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
        params.format = PixelFormat.RGBA_8888;
        // 不会抢占事件焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                // 触摸外面可响应
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = gravity;
        // 窗口的宽和高
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // 窗口位置偏移
        params.x = 0;
        params.y = 0;
        // The same params object goes to the container and to addView, so the window sits at the
        // current gravity with zero offset and is sized to its content.
        floatView.setParams(params);
        wm.addView(floatView, params);
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    private WindowManager getWindowManager(Context context) {
        // Cached from the first context passed in; later calls with a different context reuse this
        // manager.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
        }
        return windowManager;
    }
}
