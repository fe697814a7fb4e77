/*
 * Reads the player's position once and uses it for both the progress bar and the remaining time,
 * so the two agree.
 */
package com.obraren.vipgift.main.mall.view;

/**
 * Shows how far the video has played.
 */
class UpdateProgressRunnable implements Runnable {
    final ProductMediaView.ProgressRunnable task;

    UpdateProgressRunnable(ProductMediaView.ProgressRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProductMediaView mediaView = task.mediaView();
        if (mediaView.player != null) {
            int position = mediaView.player.getCurrentPosition();
            mediaView.mProgress.setProgress(position);
            // Remaining time is duration minus position; for example, 60000 and 15000 pass 45000
            // to formatTime.
            mediaView.mTvDuration.setText(mediaView.formatTime(mediaView.player.getDuration() - position));
        }
    }
}
