/*
 * Passes NativeAdLoader events for a plaster video ad to PlasterVideoAdImpl. Load results call
 * markDone and its AdStatusListener, and onOtherEvent turns codes 10, 11 and 12 into onExposed,
 * onDownloadStarted and onDownloadFinished.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.xiaomi.ad.common.pojo.AdError;

class PlasterVideoLoadListener implements AdStateListener {
    final PlasterVideoAdImpl owner;
	PlasterVideoLoadListener(PlasterVideoAdImpl owner) {
    	this.owner = owner;
    }

    	@Override
    	public void onLoadFailed(NativeAdController ad) {
			owner.markDone(false);
    		owner.listener.onFail(AdError.ERROR_NO_AD.name());
        }
        

    	@Override
    	public void onLoadSucceeded(NativeAdController ad, int amount, String message) {
            // With zero or fewer ads only an error is logged; markDone is not called and no
            // callback fires.
            if (amount <= 0) {
                AdLogger.error("PlasterVideoAd", "Load success with size 0 ??");
            } else {
    			owner.markDone(true);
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
	}

	@Override
	public void onOtherEvent(int code) {
		// Each handled code is stored in owner.count before its callback runs, e.g. code 11 sets
		// count to 11 and then calls onDownloadStarted; other codes are ignored.
		switch (code) {
		case 10:
			owner.count = 10;
			owner.listener.onExposed();
			break;
		case 11:
			owner.count = 11;
			owner.listener.onDownloadStarted();
			break;
		case 12:
			owner.count = 12;
			owner.listener.onDownloadFinished();
			break;
		default:
			break;
		}
	}
}
