package com.obraren.vipgift.business.layer;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the loaded cover picture into the dialog's image.
 */
class CoverImageTarget extends SimpleTarget<GlideDrawable> {
    final CommonCoverLayerDialog dialog;
    final ImageView imageView;

    CoverImageTarget(CommonCoverLayerDialog dialog, ImageView imageView) {
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        imageView.setImageDrawable(resource);
    }
}
