/*
 * Delay-click handler for the zero-buy login button: it opens the presenter's zero-buy jump URL
 * through UrlRouter when one is set, and always logs an icon_zero_buy_unlogin event.
 */
package com.obraren.vipgift.main.classify;

import android.text.TextUtils;
import android.view.View;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.view.DelayClickListener;

/**
 * Click on the zero-buy login button.
 */
class ClassifyZeroBuyLoginClickListener extends DelayClickListener {
	final ClassifyFragment fragment;

	ClassifyZeroBuyLoginClickListener(ClassifyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDelayClick(View view) {
		// The URL is read from the presenter when the button is clicked.
		String cardJumpLink = fragment.presenter.getZeroBuyJumpUrl();
		// With no jump URL the click only records the tracking event.
		if (!TextUtils.isEmpty(cardJumpLink)) {
			UrlRouter.navigate(cardJumpLink, view.getContext());
		}
		// Tracking uses the login button's application context, not the clicked view's, and runs
		// whether or not navigation happened.
		EventTracker.getInstance(fragment.loginButton.getContext().getApplicationContext())
			.track("icon_zero_buy_unlogin", "", "", "");
	}
}
