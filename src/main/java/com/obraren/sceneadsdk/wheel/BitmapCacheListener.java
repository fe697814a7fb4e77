/*
 * Image-loading callback for the wheel: each finished bitmap is stored in the wheel view's
 * imageCache under its URL, and postInvalidate then schedules a redraw so the wheel can paint the
 * cached image.
 */
package com.obraren.sceneadsdk.wheel;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BitmapCacheListener extends SimpleImageLoadingListener {
    final Wheel wheelView;

    BitmapCacheListener(Wheel wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        this.wheelView.imageCache.put(url, bitmap);
        this.wheelView.postInvalidate();
    }
}
