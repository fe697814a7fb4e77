/*
 * Reports onResume when the interstitial popup is dismissed, unless onAdClosed already set clicked
 * and sent it.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.popup.AdPopup;

class InterstitialPopupListener implements AdPopup.AdPopupListener {
	final InterstitialAdImpl owner;
    InterstitialPopupListener(InterstitialAdImpl owner) {
    	this.owner = owner;
    }

	@Override
	public void onPopupShown(AdPopup popup) {
	}

	@Override
	public void onPopupDismissed(AdPopup popup) {
		if(!owner.clicked){
	    	owner.listener.onResume();
		}
	}
}
