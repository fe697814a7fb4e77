/*
 * Forwards a tap to the layer as shareTo(1); the listener itself does no sharing work.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to WeChat.
 */
class WechatShareClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    WechatShareClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(1);
    }
}
