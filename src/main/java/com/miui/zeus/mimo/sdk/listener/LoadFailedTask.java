/*
 * Runnable that delivers one load failure to the dispatcher's listener with the dispatcher's ad,
 * reading both fields when run rather than when built.
 */
package com.miui.zeus.mimo.sdk.listener;

class LoadFailedTask implements Runnable {

    final NativeAdEventDispatcher outer;

    LoadFailedTask(NativeAdEventDispatcher listener) {
        outer = listener;
    }

    @Override
    public void run() {
        outer.callback.onLoadFailed(outer.ad);
    }
}
