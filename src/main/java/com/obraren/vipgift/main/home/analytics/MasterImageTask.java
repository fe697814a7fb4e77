package com.obraren.vipgift.main.home.analytics;

/**
 * Loads a product's master image into the view whose image would not load, on the main thread.
 */
final class MasterImageTask implements Runnable {
    final MasterImageResponseListener outer;
    final String url;

    MasterImageTask(MasterImageResponseListener outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void run() {
        final ProductDetailTask task = outer.outer;
        task.imageView.post(new Runnable() {
            @Override
            public void run() {
                HomeItemHelper.loadImageInternal(task.context, task.imageView, url, task.width, task.height, task.centerCrop,
                        task.sourceId, task.placeholder, false, 0f, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            }
        });
    }
}
