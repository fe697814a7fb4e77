package com.obraren.vipgift.main.mall.view;

/**
 * Loads the video's cover into its place.
 */
class ShowVideoRunnable implements Runnable {
    final ProductMediaView mediaView;

    ShowVideoRunnable(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        mediaView.glideRequest.into(mediaView.mIvThumbnail);
    }
}
