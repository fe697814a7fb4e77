/*
 * Row holder around a single ImageView that is set to center-crop once at construction and then
 * gets a minimum height and an image url on each setImage call.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;

/**
 * 图片行: one image at a given height (the topic's title image).
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageHolder(ImageView itemView) {
        super(itemView);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setImage(String url, int height) {
        // This is a minimum, not a fixed height, so a loaded image may still make the row taller
        // than the height given.
        itemView.setMinimumHeight(height);
        HomeItemHelper.loadImage(itemView.getContext(), (ImageView) itemView, url, 0, 0, true);
    }
}
