/*
 * Dialog button handler that requests the chosen TaoLiJin coupon again: it shows loading, asks the
 * presenter to receive the coupon with false, then closes the dialog.
 */
package com.obraren.vipgift.main.mall;

import android.content.DialogInterface;

import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

class TaoLiJinCouponClickListener implements android.content.DialogInterface.OnClickListener {

    final TaoLiJinCouponBean coupon;
    final ProductDetailActivity productDetail;

    TaoLiJinCouponClickListener(ProductDetailActivity productDetail, TaoLiJinCouponBean coupon) {
        this.productDetail = productDetail;
        this.coupon = coupon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Binds the coupon to the product; the answer comes back through showTitle.
        productDetail.showLoading();
        // 重新使用优惠券
        productDetail.productDetailPresenter.receiveCouponAndNotify(coupon, false);
        // Closes the dialog right after the request is made, without waiting for its result.
        dialog.dismiss();
    }
}
