package com.miui.zeus.mimo.sdk.ad;

import android.text.TextUtils;
import android.view.View;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.mimo.sdk.ad2.ViewEventListener;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.miui.zeus.utils.AsyncExecutor;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.api.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one plugin native ad. It loads once on the background executor and wraps every view it
 * creates in a SliderContainer, kept so destroy can recycle them.
 */
final class NativeAdLoader implements NativeAdController {
	private static final String LOG_TAG = "MimoNativeAd";
	private List<SliderContainer> popupViews;
	String tagId;
	String configKey;
	AdStateListener listener;
	/**
	 * Set once by loadAd and never reset, so a loader loads at most once.
	 */
	private boolean requested;
	IPluginMimoNativeAd pluginAd;
	/**
	 * Set by LoadTask on the executor after the plugin load call returns. findView and bindView
	 * refuse to run before then.
	 */
	boolean pluginLoaded;

	NativeAdLoader(String tagId, String configKey, AdStateListener ccl)
			throws Exception {
		if (TextUtils.isEmpty(tagId)) {
			throw new IllegalArgumentException("TagId can't be null!");
		}
		if (TextUtils.isEmpty(configKey)) {
			throw new IllegalArgumentException("ConfigKey can't be null!");
		}
		if (ccl == null) {
			throw new IllegalArgumentException(
					"ChameleonNativeAdListener can't be null!");
		}
		popupViews = new ArrayList<SliderContainer>();
		this.tagId = tagId;
		this.configKey = configKey;
		this.listener = ccl;
	}

	/**
	 * Blocks until the plugin proxy is available, so it is only called from LoadTask on the
	 * executor.
	 */
	final IPluginMimoNativeAd createPluginAd() {
		return PluginHelper.getInstance()
				.createPluginMimoNativeAdProxyBlocked();
	}

	/**
	 * Loads the requested ad in the background; only the first call takes
	 * effect.
	 * 
	 * @param request
	 *            : The desired AdRequest for the ad configuration
	 */
	@Override
	public final synchronized void loadAd(AdRequest request) {
		try {
			// Returns before requested is set, so a later loadAd can still start the load. No
			// listener callback fires in this case.
			if (!PluginHelper.getInstance().isLoadSucceeded()) {
				AdLogger.debug(LOG_TAG, "Plugin hasn't been ready, please wait");
				return;
			}
			if (!requested) {
				requested = true;
				AdLogger.debug(LOG_TAG, "MimoNativeAd load in");
				// requested is set before scheduling and the method is synchronized, so concurrent
				// calls start at most one LoadTask.
				AsyncExecutor.executor.execute(new LoadTask(this, LOG_TAG, "Load exception", request));
			}
		} catch (Exception e) {
			AdLogger.error(LOG_TAG, "Load ad exception", e);
		}
	}

	/**
	 * Throws IllegalStateException before load was requested or before the plugin load has run.
	 * method is used only in the message.
	 */
	private void checkState(String method) {
		if (!requested) {
			throw new IllegalStateException("Invoke load before " + method);
		}
		if (!pluginLoaded) {
			throw new IllegalStateException("Don't invoke " + method + " before load plugin succeeded");
		}
	}

	/**
	 * Synchronously creates the View of the ad through the plugin.
	 * 
	 * @param container
	 *            : The View to be reused, can be null
	 * @param type
	 *            : The view type passed to the plugin
	 * @return The View of the ad, or null if it could not be created
	 */
	@Override
	public final View findView(View container, int type) {
		checkState("getView");
		SliderContainer adContainer = null;
		try {
			// Plugin exceptions are logged and turned into a null return. checkState exceptions
			// above still propagate.
			View adView = pluginAd.getView(container, type, null);
			if (adView == null) {
				AdLogger.error(LOG_TAG, "Can not create view");
			} else {
				adContainer = new SliderContainer(tagId, configKey, adView,
						listener, this);
				// Every created container is kept until destroy recycles it.
				popupViews.add(adContainer);
			}
		} catch (Exception e) {
			AdLogger.error(LOG_TAG, "Get view exception", e);
		}
		return adContainer;
	}

	void postRunnable(Runnable task) {
		AsyncExecutor.post(task);
	}

	/**
	 * Creates the View of the ad in the background and hands it to the
	 * listener.
	 * 
	 * @param view
	 *            : The View to be reused, can be null
	 * @param type
	 *            : The view type passed to the plugin
	 * @param listener
	 *            : The listener that receives the created View
	 */
	@Override
	public final void bindView(final View view, final int type,
			final ViewEventListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException(
					"AdViewGenerateListener can't be null!");
		}
		// Checked on the calling thread, so state errors are thrown to the caller rather than
		// inside the task.
		checkState("getViewAsync");
		// The view is created on the executor and handed to the listener through
		// AsyncExecutor.post.
		AsyncExecutor.executor.execute(new AdViewTask(this, LOG_TAG, "Generate ad view async exception", view, type, listener));
	}

	/**
	 * @return : The ad unique identifier
	 */
	@Override
	public final String getAdId() {
		return tagId;
	}

	/**
	 * Destroys the plugin ad and recycles all views created by this loader.
	 */
	@Override
	public final void destroy() {
		try {
			// Cleared first, so getAdId returns null after destroy.
			tagId = null;
			AdLogger.debug(LOG_TAG, "some one called destroy");
			if (pluginAd != null) {
				pluginAd.destroy();
				pluginAd = null;
			}
			for (SliderContainer container : popupViews) {
				container.recycle();
			}
		} catch (Exception e) {
			AdLogger.error(LOG_TAG, "Destroy exception", e);
		}
	}

	/**
	 * @param key
	 *            : The key passed to the plugin's circulation max time lookup
	 * @return : The plugin's circulation max time, or 0 if unavailable
	 */
	@Override
	public final int getIntProperty(String key) {
		try {
			if (pluginAd != null) {
				return pluginAd.getCirculationMaxTime(key);
			}
		} catch (Exception e) {
			AdLogger.error(LOG_TAG, "getCirculationMaxTime exception:", e);
		}
		// 0 when there is no plugin ad or the plugin call throws.
		return 0;
	}

	/**
	 * @return : The plugin's global refresh interval, 30 seconds if unavailable
	 */
	@Override
	public final long getTimestamp() {
		try {
			if (pluginAd != null) {
				return pluginAd.getGlobalRefreshInterval();
			}
		} catch (Exception e) {
			AdLogger.error(LOG_TAG, "getGlobalRefreshInterval exception:", e);
		}
		// Fallback of 30 * 1000 = 30000, which is 30 seconds in milliseconds.
		return 30 * 1000;
	}

}
