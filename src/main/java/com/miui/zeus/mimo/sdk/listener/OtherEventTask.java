/*
 * Runnable that passes one event code unchanged to the listener's onOtherEvent; unlike the other
 * tasks, it passes no ad.
 */
package com.miui.zeus.mimo.sdk.listener;

class OtherEventTask implements Runnable {

    final NativeAdEventDispatcher outer;
    final int eventCode;


    OtherEventTask(NativeAdEventDispatcher dispatcher, int eventCode) {
        outer = dispatcher;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        outer.callback.onOtherEvent(eventCode);
    }
}
