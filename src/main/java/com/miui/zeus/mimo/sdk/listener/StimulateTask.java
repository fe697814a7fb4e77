package com.miui.zeus.mimo.sdk.listener;

/**
 * Delivers onStimulateSuccess for the dispatcher's ad when AsyncExecutor runs it.
 */
class StimulateTask implements Runnable {

    final NativeAdEventDispatcher outer;

    StimulateTask(NativeAdEventDispatcher dispatcher) {
        outer = dispatcher;
    }

    @Override
    public void run() {
        outer.callback.onStimulateSuccess(outer.ad);
    }
}
