/*
 * Ad callback for WheelActivity: a loaded ad is shown through the activity's requester at once,
 * every other event is only logged, and onAdIdle does nothing.
 */
package com.obraren.sceneadsdk.wheel;

import android.util.Log;

import com.obraren.sceneadsdk.adapter.AdCallback;

class WheelActivityAdListener implements AdCallback{
    final WheelActivity activity;

    WheelActivityAdListener(WheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.i("Wheel", "onAdLoaded");
      // Relies on activity.adController being assigned before requestAd(), as WheelActivity does.
      activity.adController.showAd();
    }

    @Override
    public void onAdFailed(String msg) {
        // No dialog or retry follows; the loading toast is the only feedback the page gave.
        Log.i("Wheel", "onAdFailed " + msg);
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
        Log.i("Wheel", "onAdShowFailed");
    }

    @Override
    public void onAdClosed() {
        Log.i("Wheel", "onAdClosed");
    }

    @Override
    public void onVideoFinish() {
        Log.i("Wheel", "onVideoFinish");
    }
}
