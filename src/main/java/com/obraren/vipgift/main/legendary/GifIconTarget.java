package com.obraren.vipgift.main.legendary;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Glide target that receives raw bytes, decodes them into an animated GifDrawable and sets it on
 * the fragment's float icon button. A failed load leaves the button unchanged, and bytes that fail
 * to decode only print a stack trace.
 */
class GifIconTarget extends SimpleTarget<byte[]> {

    final LegendaryCouponFragment fragment;

    GifIconTarget(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(byte[] gif, GlideAnimation<? super byte[]> glideAnimation) {
        GifDrawable gifDrawable;
        try {
            gifDrawable = new GifDrawable((byte[])gif);
            fragment.mBtnFloatIcon.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
