/*
 * Click handler that asks the owning ProductShareLayer to share to target 3; unlike the first-step
 * buttons, it records no click event.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

/**
 * Shares to QQ.
 */
class QqShareClickListener implements View.OnClickListener {
    final ProductShareLayer layer;

    QqShareClickListener(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.shareTo(3);
    }
}
