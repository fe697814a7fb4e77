/*
 * Delivers a view made by AdViewTask to that task's listener, along with the owning loader; the
 * view may be null.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

class AdViewRunnable implements Runnable {
	final AdViewTask task;
	final View view;
	AdViewRunnable(AdViewTask task, View view) {
		this.task = task;
		this.view = view;
	}

	@Override
	public void run() {
		if (task.listener != null) {
			task.listener.onAdBound(task.owner, view);
		}
	}
}
