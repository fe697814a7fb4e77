/*
 * Tracks the app bar's collapse state in remainingCount: 1 is fully expanded, 2 fully collapsed
 * and 3 in between. It posts a ProductDetailEvent only on certain state changes.
 */
package com.obraren.vipgift.main.mall;

import android.support.design.widget.AppBarLayout;

import com.obraren.vipgift.main.mall.event.ProductDetailEvent;

import org.greenrobot.eventbus.EventBus;

class ProductDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final ProductDetailActivity productDetail;

    ProductDetailOffsetListener(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (productDetail.remainingCount != 1) {
                productDetail.remainingCount = 1;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // The guard means event 3 is posted once each time the bar becomes fully collapsed,
            // not on every collapsed offset.
            if (productDetail.remainingCount != 2) {
                EventBus.getDefault().post(new ProductDetailEvent(3));
                productDetail.remainingCount = 2;
            }
        } else if (productDetail.remainingCount != 3) {
            // Entering the middle state posts event 4 unless the bar was fully expanded. So
            // collapsed to partial posts it, and expanded to partial does not.
            if (productDetail.remainingCount != 1) {
                EventBus.getDefault().post(new ProductDetailEvent(4));
            }
            productDetail.remainingCount = 3;
        }
    }
}
