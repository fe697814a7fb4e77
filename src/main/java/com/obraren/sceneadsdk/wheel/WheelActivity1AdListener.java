/*
 * Ad callback for WheelActivity1: a loaded ad is shown unless the winning dialog is on screen, and
 * a failed request opens the no-ad dialog. Load, failure and show failure each hide the loading
 * dialog that showLotteryResult opened; the other callbacks only log or do nothing.
 */
package com.obraren.sceneadsdk.wheel;

import android.util.Log;

import com.obraren.sceneadsdk.adapter.AdCallback;
import com.obraren.sceneadsdk.base.BaseActivity;

class WheelActivity1AdListener implements AdCallback {
    final WheelActivity1 activity;

    WheelActivity1AdListener(WheelActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.i("Wheel", "onAdLoaded");
        // An ad that loads while the winning dialog is visible is not shown.
        if (activity.winningDialog == null || !activity.winningDialog.isShowing()) {
            activity.adController.showAd();
        }
        ((BaseActivity)activity.activityContext).hideLoadingDialog();
    }

    @Override
    public void onAdFailed(String msg) {
        Log.i("Wheel", "onAdFailed " + msg);
        // Shown before the loading dialog is hidden on the next line.
        activity.noneAdDialog.show();
        ((BaseActivity)activity.activityContext).hideLoadingDialog();
    }

    @Override
    public void onAdClicked() {
        Log.i("Wheel", "onAdClicked");
    }

    @Override
    public void onAdShowed() {
        Log.i("Wheel", "onAdShowed");
    }

    @Override
    public void onAdIdle() {}

    @Override
    public void onAdShowFailed() {
        // Hides the loading dialog so it does not stay up after a failed show.
        Log.i("Wheel", "onAdShowFailed");
        ((BaseActivity)activity.activityContext).hideLoadingDialog();
    }

    @Override
    public void onAdClosed() {
        Log.i("Wheel", "onAdClosed");
    }

    @Override
    public void onVideoFinish() {
    }
}
