/*
 * Posted to the main handler by PlasterVideoAdImpl.showIn; adds the owner's ad view to the
 * container and drops any exception addView throws.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

class AddViewRunnable implements Runnable {
	final PlasterVideoAdImpl owner;
	final ViewGroup container;
	AddViewRunnable(PlasterVideoAdImpl owner, ViewGroup container) {
		this.owner = owner;
		this.container = container;
	}
	@Override
	public void run() {
		try {
			container.addView(owner.adView);
		} catch (Exception e) {
		}
	}
}
