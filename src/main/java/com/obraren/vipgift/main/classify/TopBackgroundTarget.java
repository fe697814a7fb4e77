package com.obraren.vipgift.main.classify;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the search bar's background image behind the top of the classify tab.
 */
class TopBackgroundTarget extends SimpleTarget<GlideDrawable> {
    final ClassifyFragment fragment;

    TopBackgroundTarget(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        fragment.mLayoutTopBgImg.setBackground(resource);
    }
}
