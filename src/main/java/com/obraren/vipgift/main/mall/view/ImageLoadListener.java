package com.obraren.vipgift.main.mall.view;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the loaded cover into the poster and draws the poster again with it.
 */
class ImageLoadListener extends SimpleTarget<GlideDrawable> {
    final ProductShareLayer layer;

    ImageLoadListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        layer.viewCacheImage.setImageDrawable(resource);
        layer.renderShareCache(layer.productInfo.getShareUrl());
    }
}
