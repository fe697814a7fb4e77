/*
 * Runnable that delivers one impression to the dispatcher's listener with the dispatcher's ad,
 * reading both fields when run rather than when built.
 */
package com.miui.zeus.mimo.sdk.listener;

class ImpressedTask implements Runnable {

    final NativeAdEventDispatcher outer;

    ImpressedTask(NativeAdEventDispatcher dispatcher) {
        outer = dispatcher;
    }

    @Override
    public void run() {
        outer.callback.onAdImpressed(outer.ad);
    }
}
