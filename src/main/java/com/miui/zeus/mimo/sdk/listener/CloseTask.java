/*
 * Runnable that delivers one close to the dispatcher's listener with the dispatcher's ad, reading
 * both fields when run rather than when built.
 */
package com.miui.zeus.mimo.sdk.listener;

class CloseTask implements Runnable {

    final NativeAdEventDispatcher outer;


    CloseTask(NativeAdEventDispatcher dispatcher) {
        outer = dispatcher;
    }

    @Override
    public void run() {
        outer.callback.onAdClosed(outer.ad);
    }
}
