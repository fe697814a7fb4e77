/*
 * Forwards a tap to the layer as shareTo(4); the listener itself does no sharing work.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to Weibo.
 */
class WeiboShareClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    WeiboShareClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(4);
    }
}
