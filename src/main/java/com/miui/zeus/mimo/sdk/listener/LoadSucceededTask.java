/*
 * Runnable that carries a price and price-level string from onAdLoadSucceeded to the listener's
 * onLoadSucceeded, where they arrive as eCPM and ecpmLevel.
 */
package com.miui.zeus.mimo.sdk.listener;

class LoadSucceededTask implements Runnable {

    final NativeAdEventDispatcher outer;
    final String message;
    /**
     * Holds the price passed to onAdLoadSucceeded, not a status code.
     */
    final int code;

    LoadSucceededTask(NativeAdEventDispatcher dispatcher, int code, String msg) {
        outer = dispatcher;
        this.code = code;
        message = msg;
    }

    @Override
    public void run() {
        outer.callback.onLoadSucceeded(outer.ad, code, message);
    }
}
