/*
 * Runs a frame loop: each message 1 calls stepScrollAnimation, and while that returns false,
 * another message 1 is posted 16 ms later.
 */
package com.obraren.vipgift.main.classify.view;

import android.os.Handler;
import android.os.Message;

/**
 * Steps the header's fling animation of ClassifyRelativeLayout (message 1) until it ends.
 */
class ScrollHandler extends Handler {
    private static final long FRAME_MILLIS = 16L;
    final ClassifyRelativeLayout layout;

    ScrollHandler(ClassifyRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && !layout.stepScrollAnimation()) {
            sendEmptyMessageDelayed(1, FRAME_MILLIS);
        }
    }
}
