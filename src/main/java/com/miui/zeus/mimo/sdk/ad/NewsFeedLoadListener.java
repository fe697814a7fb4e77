/*
 * Forwards NativeAdLoader events for news-feed ads to NewsFeedAdImpl's PluginStateCallback: load
 * failure as ERROR_NO_AD, success as the ad count, and impression, click and close as onStart,
 * onPause and onResume.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.xiaomi.ad.common.pojo.AdError;

class NewsFeedLoadListener implements AdStateListener {
	final NewsFeedAdImpl owner;
	NewsFeedLoadListener(NewsFeedAdImpl owner) {
    	this.owner = owner;
    }

	@Override
	public void onLoadFailed(NativeAdController ad) {
		AdLogger.debug("NewsFeedAd", "onAdLoadFailed");
		owner.listener.onFail(AdError.ERROR_NO_AD.name());
    }

    @Override
    public void onLoadSucceeded(NativeAdController ad, int amount, String message) {
        AdLogger.debug("NewsFeedAd", "onAdLoadSucceeded");
        // A success with no ads is only logged, so the caller gets neither onProgress nor onFail.
        if (amount <= 0) {
            AdLogger.error("NewsFeedAd", "Load success with size 0 ??");
        } else {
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
	}
	@Override
	public void onAdClosed(NativeAdController ad) {
		owner.listener.onResume();
		// After onResume, a set adView also has its SliderContainer refresh stopped.
		if(owner.adView != null){
			((SliderContainer)owner.adView).stopRefresh();
		}
	}
	@Override
	public void onOtherEvent(int code) {

	}
}
