/*
 * Forwards a tap to the layer as selectShareType(2); the listener keeps no state beyond the layer
 * it was built with.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Chooses to share the link.
 */
class ShareLinkOptionClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    ShareLinkOptionClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.selectShareType(2);
    }
}
