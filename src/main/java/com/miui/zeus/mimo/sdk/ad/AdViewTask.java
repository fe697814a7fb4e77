/*
 * Background half of NativeAdLoader.bindView: execute builds the view through the loader's
 * findView. It then hands the view to AdViewRunnable through the loader's postRunnable, so the
 * listener is called from that post and not from this worker.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

import com.miui.zeus.mimo.sdk.ad2.ViewEventListener;
import com.miui.zeus.utils.task.NamedTask;

class AdViewTask extends NamedTask {
	final NativeAdLoader owner;
	final View view;
	final int position;
	final ViewEventListener listener;

	AdViewTask(NativeAdLoader loader, String logTag, String errorTip, View view, int type, ViewEventListener listener) {
		super(logTag, errorTip);
		this.owner = loader;
		this.view = view;
		this.position = type;
		this.listener = listener;
	}

	@Override
	protected void execute() throws Exception {
		View adView = owner.findView(view, position);
		owner.postRunnable(new AdViewRunnable(this, adView));
	}
}
