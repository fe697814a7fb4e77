/*
 * Feeds NativeAdLoader events for an interstitial back into InterstitialAdImpl. Load results
 * update its state through setLoaded and go on to its PluginStateCallback; click and close events
 * also dismiss its popup.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.pojo.AdError;

class InterstitialLoadListener implements AdStateListener {
	final InterstitialAdImpl owner;
    InterstitialLoadListener(InterstitialAdImpl owner) {
    	this.owner = owner;
    }


    @Override
    public void onLoadFailed(NativeAdController ad) {
        owner.setLoaded(false);
        owner.listener.onFail(AdError.ERROR_NO_AD.name());
    }

    @Override
    public void onLoadSucceeded(NativeAdController ad, int amount, String message) {
        // A success with zero or fewer ads is only logged; setLoaded is not called, so the loading
        // flag stays as it was.
        if (amount <= 0) {
            AdLogger.error("InterstitialAd", "Load success with size 0 ??");
        } else {
			owner.setLoaded(true);
			owner.listener.onProgress(amount);
        }
    }

	@Override
	public void onAdImpressed(NativeAdController ad) {
		owner.listener.onStart();
	}

	@Override
	public void onStimulateSuccess(NativeAdController ad){
		
	}
	
	@Override
	public void onAdClicked(NativeAdController ad) {
		owner.listener.onPause();
        // dismissPopup runs after onPause is reported, and its exceptions are dropped so the
        // handler still returns normally.
        try {
			owner.dismissPopup();
		} catch (Exception e) {
		}
	}
	@Override
	public void onAdClosed(NativeAdController ad) {
		// clicked is set before dismissPopup so the popup listener, if the dismissal reaches it,
		// skips its own onResume; onResume is sent once here instead.
		owner.clicked = true;
        try {
			owner.dismissPopup();
		} catch (Exception e) {
		}
    	owner.listener.onResume();
	}

	@Override
	public void onOtherEvent(int code) {
	}
}
