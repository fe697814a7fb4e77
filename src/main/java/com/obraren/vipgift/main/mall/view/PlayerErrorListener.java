package com.obraren.vipgift.main.mall.view;

import android.media.MediaPlayer;
import android.view.View;

/**
 * A player error starts over with a new player while retries are left; then the play button
 * shows.
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final ProductMediaView mediaView;

    PlayerErrorListener(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mediaView.prepared = false;
        mediaView.loading = false;
        mediaView.releasePlayer();
        if (mediaView.retryCount-- > 0) {
            mediaView.preparePlayer();
        } else {
            mediaView.mLoading.setVisibility(View.INVISIBLE);
            mediaView.mIvVideoPlay.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
