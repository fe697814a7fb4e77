/*
 * Sets the product detail's collect button from the captured collected flag, switching both its
 * background and its label. It also clears shouldShowTips on every run, whichever state it shows.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.main.R;

class CollectStateRunnable implements Runnable {

    final ProductDetailActivity productDetail;
    final boolean collected;

    CollectStateRunnable(ProductDetailActivity productDetail, boolean collected) {
        this.productDetail = productDetail;
        this.collected = collected;
    }

    @Override
    public void run() {
        productDetail.shouldShowTips = false;
        productDetail.collectText.setBackgroundResource(collected ? R.drawable.product_has_collect_btn_bg : R.drawable.product_un_collect_btn_bg);
        productDetail.collectText.setText(collected ? "已收藏" : "加入收藏");
    }
}
