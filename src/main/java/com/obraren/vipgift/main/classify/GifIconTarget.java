/*
 * Glide target that receives the zero-buy icon as GIF bytes and sets it on the fragment's login
 * button as an animated GifDrawable.
 */
package com.obraren.vipgift.main.classify;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class GifIconTarget extends SimpleTarget<byte[]> {
    final ZeroBuyIconLoader loader;

    GifIconTarget(ZeroBuyIconLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> transition) {
        try {
            GifDrawable drawable = new GifDrawable(bytes);
            loader.fragment.loginButton.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {

    }
}
