package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * After the video resumes on returning to the page, its cover and play button go away.
 */
class ResumePlaybackRunnable implements Runnable {
    final ProductMediaView mediaView;

    ResumePlaybackRunnable(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        mediaView.mIvThumbnail.setVisibility(View.INVISIBLE);
        mediaView.mIvVideoPlay.setVisibility(View.GONE);
    }
}
