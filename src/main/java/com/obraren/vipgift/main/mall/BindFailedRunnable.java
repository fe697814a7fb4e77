/*
 * Shows a bind-failure toast on the product detail screen, but only when neither the activity's
 * isBound flag nor the captured bindSuccess value says the bind worked.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.base.utils.ToastUtils;

class BindFailedRunnable implements Runnable {

    final ProductDetailActivity productDetail;
    final boolean bindSuccess;

    BindFailedRunnable(ProductDetailActivity productDetail, boolean bindSuccess) {
        this.productDetail = productDetail;
        this.bindSuccess = bindSuccess;
    }

    @Override
    public void run() {
        if (!productDetail.isBound && !bindSuccess) {
            ToastUtils.showToast(productDetail, "绑定失败");
        }
    }
}
