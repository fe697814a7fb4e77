/*
 * Runnable that delivers one click to the dispatcher's listener with the dispatcher's ad, reading
 * both fields when run rather than when built.
 */
package com.miui.zeus.mimo.sdk.listener;

class ClickTask implements Runnable {

    final NativeAdEventDispatcher outer;

    ClickTask(NativeAdEventDispatcher dispatcher) {
        outer = dispatcher;
    }

    @Override
    public void run() {
        outer.callback.onAdClicked(outer.ad);
    }
}
