/*
 * Runs on whichever looper the Handler was created on and changes ProductMediaView's views
 * directly; any what other than 1 or 2 is ignored.
 */
package com.obraren.vipgift.main.mall.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 1 hides the pause button again, 2 hides the no-wifi tip.
 */
class MediaHandler extends Handler {
    final ProductMediaView mediaView;

    MediaHandler(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // INVISIBLE keeps the pause button's space in the layout, and controlsShown is reset
            // together with it.
            mediaView.mIvVideoPause.setVisibility(View.INVISIBLE);
            mediaView.controlsShown = false;
        } else if (msg.what == 2) {
            mediaView.mTvNoWifiPlay.setVisibility(View.GONE);
        }
    }
}
