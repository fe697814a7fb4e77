/*
 * Ad callback for SecondActivity that only acts on a successful load, by showing the ad through
 * the activity's requester. The other callbacks just log under the "SecondActivity" tag, and
 * onAdIdle does nothing.
 */
package com.obraren.sceneadsdk.wheel;

import android.util.Log;

import com.obraren.sceneadsdk.adapter.AdCallback;

class SecondActivityAdListener implements AdCallback {
    /**
     * Read in onAdLoaded to reach the activity's requester.
     */
    final SecondActivity activity;

    SecondActivityAdListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.i("SecondActivity", "onAdLoaded");
      // Relies on activity.adController already being assigned, which SecondActivity does before
      // requestAd().
      activity.adController.showAd();
    }

    @Override
    public void onAdFailed(String msg) {
        // Failure is only logged; no retry is made and nothing is shown to the user.
        Log.i("SecondActivity", "onAdFailed " + msg);
    }

    @Override
    public void onAdClicked() {
        Log.i("SecondActivity", "onAdClicked");
    }

    @Override
    public void onAdShowed() {
        Log.i("SecondActivity", "onAdShowed");
    }

    @Override
    public void onAdIdle() {
    }

    @Override
    public void onAdShowFailed() {
        Log.i("SecondActivity", "onAdShowFailed");
    }

    @Override
    public void onAdClosed() {
        Log.i("SecondActivity", "onAdClosed");
    }

    @Override
    public void onVideoFinish() {
        Log.i("SecondActivity", "onVideoFinish");
    }
}
