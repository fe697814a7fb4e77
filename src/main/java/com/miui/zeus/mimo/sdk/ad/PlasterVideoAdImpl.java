/*
 * Plays a video ad inside a caller's container. The constructor waits up to one second for the
 * plugin class loader and joins a media proxy from it. finish starts a one-ad load through a new
 * NativeAdLoader, and PlasterVideoLoadListener reports the result. showIn builds the view and adds
 * it on the main thread. isPlaying and isComplete ask the media proxy to play or pause this
 * position.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.listener.AdStatusListener;
import com.miui.zeus.utils.AppHelper;
import com.xiaomi.ad.api.IMediaManagerProxy;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;
import com.xiaomi.ad.common.pojo.AdError;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class PlasterVideoAdImpl extends BaseVideoAd implements VideoAd {
	 private static final String LOG_TAG = "PlasterVideoAd";

	AdStatusListener listener;
    View adView;
    IMediaManagerProxy mediaProxy;

    PlasterVideoAdImpl(Context parentContext, String positionId) throws Exception {
        super(parentContext, positionId);
        // The class loader is fetched on its own thread so the wait is bounded: task.get throws
        // TimeoutException after 1000 ms, which fails the constructor while the fetch thread keeps
        // running.
        FutureTask<ClassLoader> task = new FutureTask<ClassLoader>(new PluginClassLoaderCallable(this));
        new Thread(task).start();
        ClassLoader classLoader = task.get(1000, TimeUnit.MILLISECONDS);
        // A null loader only logs a warning; mediaProxy then stays null, so isPlaying and
        // isComplete return false.
        if (classLoader == null) {
        	AdLogger.warn(LOG_TAG, "Plugin Classloader is null?");
        } else {
	        mediaProxy = IMediaManagerProxy.Joiner.join(classLoader);
	        if (mediaProxy == null) {
				throw new Exception("Media proxy init fail");
			}
        }
    }
    
    @Override
    public void setListener(AdStatusListener listener) {
    	this.listener = listener;
        
    }
    
    @Override
    public void showIn(ViewGroup container) throws Exception {
        if (!PluginHelper.getInstance().isLoadSucceeded()){
    		throw new InterruptedException("Plugin hasn't been ready, please wait");
        }

    	if (container == null) {
    		throw new Exception("Container is null");
    	}
    	if(!isReady()){
    		throw new Exception("Ad is not ready!");
    	}
    	// The view is made on the calling thread, but adding it is posted to the main handler,
    	// where Android views must be changed; markDone(false) runs without waiting for the post.
    	adView = adInstance.findView(null, 0);
    	if (adView == null) {
            listener.onFail(AdError.ERROR_CREATE_VIEW.name());
    	} else {
    		AdLogger.error(LOG_TAG, "Ready to add view");
    		AppHelper.getMainHandler().post(new AddViewRunnable(this, container));
    		markDone(false);
    	}
    }
    
	@Override
	public boolean isPlaying() throws Exception {
		boolean res = false;
		if (mediaProxy != null) {
			// On a successful play count becomes 10, the same value PlasterVideoLoadListener
			// stores for event 10.
			res = mediaProxy.play(positionId);
        	if (res) {
				count = 10;
			}
		}
		return res;
	}

	@Override
	public boolean isComplete() throws Exception {
		boolean res = false;
		if (mediaProxy != null) {
        	res = mediaProxy.pause(positionId);
        	if (res) {
				AdLogger.debug(LOG_TAG, "real pause");
				count = 11;
			}
		}
		return res;
	}

	@Override
	public void finish() throws Exception {
        if (!PluginHelper.getInstance().isLoadSucceeded()){
    		throw new InterruptedException("Plugin hasn't been ready, please wait");
        }
        if (ready) {
            AdLogger.debug(LOG_TAG, "There is an ad loaded, skip");
        } else {
        	markLoading();
        	AdStateListener listener = new PlasterVideoLoadListener(this);
        	adInstance = new NativeAdLoader(positionId, "mimosdk_adfeedback", listener);
        	AdRequest request = buildRequest(positionId, 1);
        	adInstance.loadAd(request);
		}
	}
}
