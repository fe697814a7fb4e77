/*
 * Relays ad lifecycle callbacks to the WinningDialog it was built with, reading and writing that
 * dialog's package-visible fields. A load marks the dialog's ad as ready. Closing the ad shows the
 * loading dialog through onAdFinished and then asks WheelController to double the reward for the
 * dialog's current rewardId. The other callbacks only log or do nothing.
 */
package com.obraren.sceneadsdk.wheel.dialog;

import android.util.Log;

import com.obraren.sceneadsdk.adapter.AdCallback;
import com.obraren.sceneadsdk.wheel.controller.WheelController;

class WinningAdListener implements AdCallback {
    final WinningDialog dialog;

    WinningAdListener(WinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        dialog.adLoaded = true;
        Log.i("WinningDialog", "onAdLoaded");
    }

    @Override
    public void onAdFailed(String msg) {
        Log.i("WinningDialog", "onAdFailed "+msg);
    }

    @Override
    public void onAdClicked() {
        Log.i("WinningDialog", "onAdClicked");
    }

    @Override
    public void onAdShowed() {
        Log.i("WinningDialog", "onAdShowed");
    }

    @Override
    public void onAdShowFailed() {
        Log.i("WinningDialog", "onAdShowFailed");
    }

    @Override
    public void onAdClosed() {
        Log.i("WinningDialog", "onAdClosed");
        dialog.onAdFinished();

        WheelController.getInstance(dialog.getContext()).doubleReward(dialog.rewardId);
    }

    @Override
    public void onVideoFinish() {

    }

    @Override
    public void onRewardFinish() {

    }
}
