package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Just after the video starts: the loading spinner goes and the sound button shows.
 */
class ShowControlsRunnable implements Runnable {
    final ProductMediaView mediaView;

    ShowControlsRunnable(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        mediaView.mLoading.setVisibility(View.INVISIBLE);
        mediaView.mIvAudio.setVisibility(View.VISIBLE);
    }
}
