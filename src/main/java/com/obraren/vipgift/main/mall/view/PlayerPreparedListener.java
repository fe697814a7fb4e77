/*
 * OnPrepared callback for ProductMediaView's MediaPlayer. It marks the view prepared and no longer
 * loading, hides the loading image, and shows the duration. It also sets the progress bar's
 * maximum to that duration in milliseconds. It starts a progress task every 500 ms if none exists
 * yet, then starts playback.
 */
package com.obraren.vipgift.main.mall.view;

import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Once prepared, the video shows its length, its progress is followed every half second and it
 * plays.
 */
class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final ProductMediaView mediaView;

    PlayerPreparedListener(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaView.prepared = true;
        mediaView.loading = false;
        mediaView.mLoading.setVisibility(View.INVISIBLE);
        mediaView.mTvDuration.setText(mediaView.formatTime(mp.getDuration()));
        mediaView.mProgress.setMax(mp.getDuration());
        // The executor is created only while the field is null, so preparing again later does not
        // schedule a second progress task.
        if (mediaView.progressExecutor == null) {
            mediaView.progressTask = mediaView.new ProgressRunnable();
            mediaView.progressExecutor = new ScheduledThreadPoolExecutor(1);
            // The first run is immediate, and the task runs on the pool's single thread, not on
            // the UI thread.
            mediaView.progressExecutor.scheduleAtFixedRate(mediaView.progressTask, 0, 500, TimeUnit.MILLISECONDS);
        }
        mediaView.startPlayback();
    }
}
