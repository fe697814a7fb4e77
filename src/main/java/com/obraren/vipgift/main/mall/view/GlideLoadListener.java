/*
 * Glide request listener for ProductMediaView's cover image. When the image is ready, it makes the
 * thumbnail view visible; on a load error it changes nothing.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The video's cover shows until the video plays.
 */
class GlideLoadListener implements RequestListener<String, GlideDrawable> {
    final ProductMediaView mediaView;

    GlideLoadListener(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false in both callbacks lets Glide carry on with its normal handling, so the
        // target still receives the image or the error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        mediaView.mIvThumbnail.setVisibility(View.VISIBLE);
        return false;
    }
}
