/*
 * Loads the presenter's zero-buy icon URL into the fragment's login button, makes the button
 * visible and logs icon_zero_buy_unlogin.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obraren.vipgift.business.tracking.EventTracker;

class ZeroBuyIconLoader implements Runnable {
    final ClassifyFragment fragment;

    ZeroBuyIconLoader(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String iconUrl = fragment.presenter.getZeroBuyIconUrl();
        // The extension test ignores case, so ".GIF" also takes the byte path.
        if (iconUrl.toLowerCase().endsWith(".gif")) {
            // GIFs are loaded as raw bytes and shown through a GifDrawable
            Glide.with(fragment.getContext()).load(iconUrl).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GifIconTarget(this));
        } else {
            Glide.with(fragment.getContext()).load(iconUrl).into(fragment.loginButton);
        }
        // The button is made visible at once, before the asynchronous image request completes.
        fragment.loginButton.setVisibility(View.VISIBLE);
        EventTracker.getInstance(fragment.loginButton.getContext().getApplicationContext())
                .track("icon_zero_buy_unlogin", "", "", "");
    }
}
