/*
 * Wraps the texture in a Surface, stores it on the media view and only then asks the view to
 * prepare the player, so the player finds the surface set.
 */
package com.obraren.vipgift.main.mall.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * The player draws on the video's surface once it is there.
 */
class SurfaceListener implements TextureView.SurfaceTextureListener {
    final ProductMediaView mediaView;

    SurfaceListener(ProductMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mediaView.surface = new Surface(texture);
        mediaView.preparePlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning true tells the TextureView to release the texture itself; nothing can be drawn on
     * it afterwards.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
