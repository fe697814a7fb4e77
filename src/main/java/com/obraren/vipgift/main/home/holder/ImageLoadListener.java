/*
 * Glide target that puts the loaded drawable into the GifImageView it was created with, as a plain
 * drawable rather than through the gif view's own gif loading.
 */
package com.obraren.vipgift.main.home.holder;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows a brand card's still title image.
 */
class ImageLoadListener extends SimpleTarget<GlideDrawable> {
    final HomeBrandBuyHolder holder;
    final GifImageView gifImageView;

    ImageLoadListener(HomeBrandBuyHolder holder, GifImageView gifImageView) {
        this.holder = holder;
        this.gifImageView = gifImageView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // Only the ready case is overridden here; the other target callbacks keep SimpleTarget's
        // behavior.
        gifImageView.setImageDrawable(resource);
    }
}
