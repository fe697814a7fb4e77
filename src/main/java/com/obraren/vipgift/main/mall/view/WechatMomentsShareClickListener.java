/*
 * Forwards a tap to the layer as shareTo(2); all sharing work happens in the layer.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to WeChat moments.
 */
class WechatMomentsShareClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    WechatMomentsShareClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(2);
    }
}
