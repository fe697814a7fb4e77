/*
 * Background job started once by NativeAdLoader.loadAd. It gets the plugin ad proxy and
 * initialises it with the loader's tag id, config key and an event dispatcher wrapping the
 * loader's listener, then loads the request in its string form.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.listener.NativeAdEventDispatcher;
import com.miui.zeus.utils.task.NamedTask;
import com.xiaomi.ad.common.api.AdRequest;

class LoadTask extends NamedTask {
	final NativeAdLoader owner;
	final AdRequest request;

	LoadTask(NativeAdLoader loader, String logTag, String errorTip,
			AdRequest request) {
		super(logTag, errorTip);
		this.owner = loader;
		this.request = request;
	}

	@Override
	protected void execute() throws Exception {
		try {
			AdLogger.debug("MimoNativeAd", "execute in");
			owner.pluginAd = owner.createPluginAd();
			AdLogger.debug("MimoNativeAd", "proxy build");
			// A missing proxy and any exception both end in onLoadFailed on the loader's listener.
			if (owner.pluginAd == null) {
				AdLogger.error("MimoNativeAd", "Load plugin failed!");
				owner.listener.onLoadFailed(owner);
			} else {
				AdLogger.debug("MimoNativeAd", "Load");
				owner.pluginAd.init(owner.tagId, owner.configKey,
						new NativeAdEventDispatcher(owner.listener, owner));
				AdLogger.debug("MimoNativeAd", "init");
				owner.pluginAd.load(request.toString());
				// Set only after load returns; checkState in findView and bindView requires it.
				owner.pluginLoaded = true;
			}
		} catch (Exception e) {
			AdLogger.error("MimoNativeAd", "Load exception", e);
			owner.listener.onLoadFailed(owner);
		}
	}
}
