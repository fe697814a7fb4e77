/*
 * Drives news-feed ads through a NativeAdLoader. loadWithCount starts a request for a given number
 * of ads, NewsFeedLoadListener reports the result to the PluginStateCallback, and updateAdView2
 * builds or refills the view for a position. No ready state is kept here, so isReady2 and the show
 * operations throw. recycle2 destroys the loader and empties the container.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

public class NewsFeedAdImpl implements AdController {
	private static final String LOG_TAG = "NewsFeedAd";
	
	PluginStateCallback listener;
    private ViewGroup container;
    private NativeAdController nativeAd;
    /**
     * Read by NewsFeedLoadListener.onAdClosed, which stops its refresh when set.
     */
    View adView;
    
    NewsFeedAdImpl(Context parentContext, ViewGroup container, PluginStateCallback listener) throws IllegalArgumentException{
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.container = container;
        this.listener = listener;
    }

	@Override
	public void loadAndShow2(String upId) throws Exception{
		throw new UnsupportedOperationException("Don't support loadAndShow() operation");
    }
    
    @Override
    public void loadWithCount(String upId, int adCount) throws Exception{
    	// These checks sit outside the try block, so an unready plugin or an empty upId reaches
    	// the caller as an exception; failures creating or starting the loader are only logged.
    	if (!PluginHelper.getInstance().isLoadSucceeded()) {
            throw new InterruptedException("Plugin hasn't been ready, please wait");
        }
    	if(TextUtils.isEmpty(upId)){
    		throw new IllegalArgumentException("Illegal Argument : upId is empty");
    	}
    	try {
    		AdStateListener listener = new NewsFeedLoadListener(this);
    		// Each call makes a new loader and replaces the field, so updateAdView2 uses the
    		// latest request.
    		nativeAd = new NativeAdLoader(upId, "mimosdk_adfeedback", listener);
    		AdRequest request = buildRequest(upId, adCount);
    		nativeAd.loadAd(request);
		} catch (Exception e) {
            AdLogger.error(LOG_TAG, "load exception:", e);
        }
    }
    
    @Override
    public void showAt(int position) throws Exception{
		throw new UnsupportedOperationException("Don't support show() operation");
    }
    
    @Override
    public View updateAdView2(View view, int position) throws Exception{
		// Null without a loader; otherwise findView throws IllegalStateException until the load
		// was requested and the plugin load finished, and returns null if the plugin gives no
		// view.
		return nativeAd != null ? nativeAd.findView(view, position) : null;
    }
    
	@Override
	public void show2() throws Exception {
		throw new UnsupportedOperationException("Don't support show() operation");
		}

	@Override
	public void load2(String upId) throws Exception{
		loadWithCount(upId, 1);
    }

    @Override
    public boolean isReady2() throws Exception {
    	throw new UnsupportedOperationException("Don't support isReady() operation");
    }

    @Override
    public void recycle2() throws Exception {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if(container != null) {
        	container.removeAllViews();
        }
    }
    
    private AdRequest buildRequest(String upId, int adCount) {
        AdRequest request = new AdRequest();
        request.upId = upId;
        request.adCount = adCount;
        return request;
    }
}
