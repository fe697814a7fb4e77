/*
 * Hides the second panel on tap whatever the first panel's state; the layer keeps the flags for
 * which panels are shown.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Closes the share choice.
 */
class ShareSelectionCloseClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    ShareSelectionCloseClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.hideSecondLayer();
    }
}
