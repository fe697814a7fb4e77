/*
 * Runs an interstitial ad over an anchor view. load2 replaces any earlier NativeAdLoader and
 * starts a one-ad request, and InterstitialLoadListener reports the result back through setLoaded
 * and the PluginStateCallback. show2 needs the plugin, the anchor and isReady2 to pass; it then
 * builds the ad view with findView and shows it full screen in an AdPopup. dismissPopup and
 * recycle2 tear down the view and popup and clear the loaded flag so another load2 can run. The
 * other AdController operations throw UnsupportedOperationException.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.miui.zeus.mimo.sdk.listener.PluginStateCallback;
import com.miui.zeus.mimo.sdk.popup.AdPopup;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;
import com.xiaomi.ad.common.pojo.AdError;

class InterstitialAdImpl implements AdController {
	private static final String LOG_TAG = "InterstitialAd";
	
	PluginStateCallback listener;
    private Context context;
    private View anchor;
    
    /**
     * Volatile because onLoadFailed can reach setLoaded from LoadTask on the AsyncExecutor thread
     * while callers read the flags elsewhere; both flags change only in beginLoad and setLoaded.
     */
    private volatile boolean loading;
    private volatile boolean loaded;
    
    private NativeAdController nativeAd;
    private AdPopup popup;
    private View adView;
    
    /**
     * Set by InterstitialLoadListener.onAdClosed; while true, InterstitialPopupListener does not
     * report onResume again on dismissal.
     */
    boolean clicked;

    InterstitialAdImpl(Context context, View anchor, PluginStateCallback listener)
            throws IllegalArgumentException {
        initialize(context, anchor, listener);
    }
    
    @Override
    public void loadAndShow2(String upId) throws Exception {
    	throw new UnsupportedOperationException(
                "Don't support loadAndShow() operation");
    }
    
    @Override
    public boolean isReady2() {
    	// True only when no load is running and one has succeeded; each failing condition is
    	// logged before the combined result.
    	if (loading) {
            AdLogger.debug(LOG_TAG, "There is already a interstitial task running, please wait");
        }
        if (!loaded) {
            AdLogger.debug(LOG_TAG, "There are no ad loaded");
        }
    	return !loading && loaded;
    }

    @Override
    public void show2() throws Exception {
    	if (!PluginHelper.getInstance().isLoadSucceeded()) {
    		throw new InterruptedException(
                    "Plugin hasn't been ready, please wait");
        }

    	if (anchor == null) {
        	throw new Exception("InterstitialAd don't have an anchor!");
        }

        if (!isReady2()) {
        	throw new Exception("Ad is not ready!");
        }
        try {
    	// Any exception here is logged and not rethrown, including a checkState failure inside
    	// findView. A null view or an exception reaches the listener as ERROR_CREATE_VIEW.
    	adView = nativeAd.findView(null, 0);
    	// findView returns null when the plugin gives no view; the caller then learns of it only
    	// through onFail, not an exception.
    	if (adView == null) {
            listener.onFail(AdError.ERROR_CREATE_VIEW.name());
    	} else {
    		popup = new AdPopup(context);
    		popup.setWidth(LayoutParams.MATCH_PARENT);
    		popup.setHeight(LayoutParams.MATCH_PARENT);
    		popup.setFocusable(false);
    		popup.setContentView(adView);
    		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    		popup.setListener(new InterstitialPopupListener(this));
    	}

    	} catch (Exception e1) {
            AdLogger.error(LOG_TAG, "show exception:", e1);
            dismissPopup();
            listener.onFail(AdError.ERROR_CREATE_VIEW.name());
        }
    }
    
    @Override
    public void showAt(int position) throws Exception{
		throw new UnsupportedOperationException("Don't support show() operation");
    }
    
	@Override
	public void loadWithCount(String upId, int adCount) throws Exception{
		throw new UnsupportedOperationException("Don't support load() operation");
	}
    
    @Override
    public View updateAdView2(View view, int type) throws Exception{
		throw new UnsupportedOperationException("Don't support updateAdView() operation");
    }
    
    @Override
    public void load2(String upId) throws Exception {
    	// A call while a load runs, or after one succeeded, is only logged; dismissPopup or
    	// recycle2 must clear loaded before another load can start.
    	if (loading) {
            AdLogger.debug(LOG_TAG, "There is already a interstitial task running, please wait");
        } else if (loaded) {
            AdLogger.debug(LOG_TAG, "There is an ad loaded, skip");
        } else {
        	if(TextUtils.isEmpty(upId)){
        		throw new IllegalArgumentException("Illegal Argument : upId is empty");
        	}
        	// beginLoad sets loading and destroys any earlier loader before the new one is made,
        	// so at most one loader is held. Passing the listener field leaves the callback
        	// unchanged.
        	beginLoad(listener);
			nativeAd = new NativeAdLoader(upId, "mimosdk_adfeedback", new InterstitialLoadListener(this));
    		AdRequest request = buildRequest(upId, 1);
    		nativeAd.loadAd(request);
		}
    }
    
    /**
     * Recycles the SliderContainer from findView (the cast holds because findView returns only
     * that type or null) and closes the popup if it is showing. It always ends with loading and
     * loaded both false.
     */
    final void dismissPopup(){
    	AdLogger.debug(LOG_TAG, "dismissPopup in");
        if (adView != null) {
            ((SliderContainer) adView).recycle();
        }
        if (popup != null && popup.isShowing()) {
    		AdLogger.debug(LOG_TAG, "dismissPopup in");
				popup.cancel();
				popup = null;
        }
		setLoaded(false);
    }

    @Override
    public void recycle2() throws Exception {
        if (adView != null) {
            ((SliderContainer) adView).stopRefresh();
        }
        dismissPopup();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
    
    private void beginLoad(PluginStateCallback listener) {
    	this.listener = listener;
        loading = true;
        loaded = false;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
    
    /**
     * Ends a load: loading always becomes false and loaded takes the result, e.g. setLoaded(true)
     * from onLoadSucceeded makes isReady2 return true.
     */
    void setLoaded(boolean loaded) {
        loading = false;
        this.loaded = loaded;
    }
    
    /**
     * Any null argument throws IllegalArgumentException before a field is set.
     */
    private void initialize(Context context, View anchor,
            PluginStateCallback listener) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (anchor == null) {
            throw new IllegalArgumentException("Illegal Argument : anchor is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        this.context = context;
        this.anchor = anchor;
        this.listener = listener;
    }

    private AdRequest buildRequest(String upId, int adCount) {
        AdRequest request = new AdRequest();
        request.upId = upId;
        request.adCount = 1;
        return request;
    }
}
