/*
 * Takes the raw bytes Glide loaded for a brand card's title image and decodes them into a
 * GifDrawable shown on the given GifImageView.
 */
package com.obraren.vipgift.main.home.holder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import java.io.IOException;

/**
 * Shows a brand card's GIF title image from the bytes Glide loaded.
 */
class GifLoadListener extends SimpleTarget<byte[]> {
    final HomeBrandBuyHolder holder;
    final GifImageView gifImageView;

    GifLoadListener(HomeBrandBuyHolder holder, GifImageView gifImageView) {
        this.holder = holder;
        this.gifImageView = gifImageView;
    }

    @Override
    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
        try {
            gifImageView.setImageDrawable(new GifDrawable(resource));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
