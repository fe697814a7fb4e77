package com.obraren.vipgift.main.mall.view;

import android.media.MediaPlayer;
import android.view.View;

/**
 * At the video's end the cover and the play button show again.
 */
class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final ProductMediaView mediaView;

    PlayerCompletionListener(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mediaView.mIvThumbnail.setVisibility(View.VISIBLE);
        mediaView.mIvVideoPlay.setVisibility(View.VISIBLE);
    }
}
