package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.widget.ImageView;

import com.obraren.vipgift.main.legendary.CouponListRequest;

/**
 * Asks the server for a product's master image, for an image that would not load; the answer
 * goes to MasterImageResponseListener.
 */
final class ProductDetailTask implements Runnable {
    final Context context;
    final String sourceId;
    final ImageView imageView;
    final int width;
    final int height;
    final boolean centerCrop;
    final int placeholder;

    ProductDetailTask(Context context, String sourceId, ImageView imageView, int width, int height, boolean centerCrop, int placeholder) {
        this.context = context;
        this.sourceId = sourceId;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.centerCrop = centerCrop;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        new CouponListRequest(context).requestMasterImage(sourceId, new MasterImageResponseListener(this), null);
    }
}
