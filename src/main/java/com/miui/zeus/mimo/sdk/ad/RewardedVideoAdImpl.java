/*
 * Loads and shows a rewarded video ad. finish starts a one-ad load through a new NativeAdLoader
 * with RewardedVideoAdListener, and show opens FullScreenProxyActivity for this position once
 * isReady reports true.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.content.Intent;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.listener.AdStatusCallback;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;
import com.xiaomi.ad.intent.IntentBuilder;

public class RewardedVideoAdImpl extends BaseVideoAd implements RewardedVideoAd{
	 private static final String LOG_TAG = "RewardedVideoAd";
	AdStatusCallback listener;
    
    RewardedVideoAdImpl(Context parentContext, String positionId) throws Exception {
        super(parentContext, positionId);
    }

	@Override
	public void finish() throws Exception {
        // Unlike the plaster video load, both an unready plugin and an already loaded ad throw a
        // plain Exception here.
        if (!PluginHelper.getInstance().isLoadSucceeded()){
    		throw new Exception("Plugin hasn't been ready, please wait");
        }
        if (ready) {
            AdLogger.debug(LOG_TAG, "There is an ad loaded, skip");
            throw new Exception("There is an ad loaded, skip");
        } else {
        	markLoading();
        	AdStateListener listener = new RewardedVideoAdListener(this);
        	adInstance = new NativeAdLoader(positionId, "mimosdk_adfeedback", listener);
        	AdRequest request = buildRequest(positionId, 1);
        	adInstance.loadAd(request);
		}
		
	}
    @Override
    public void show() throws Exception {
    	// When not ready, show only logs and returns normally, so the caller gets no exception.
    	if(!isReady()){
    		AdLogger.error(LOG_TAG, "ad is not ready !");
    	}else{
    		// The intent carries the position id, upId and the rewardVideo ad type, and is started
    		// from the inherited context.
    		Intent intent = (new IntentBuilder()).setPositionId(positionId).setUpId(upId).setAdType("rewardVideo").setActivityName("com.miui.zeus.mimo.sdk.activityProxy.FullScreenProxyActivity")
    				.build(context);
    		context.startActivity(intent);
    	}
    }
    @Override
    public void setListener(AdStatusCallback listener) {
    	this.listener = listener;
    }
}
