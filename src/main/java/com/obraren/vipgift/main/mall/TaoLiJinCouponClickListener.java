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
        // Resets state and removes the coupon before applying it again, so the coupon is
        // re-applied from a cleared state.
        productDetail.resetCouponState();
        productDetail.productDetailPresenter.removeCoupon(coupon);
        // 重新使用优惠券
        productDetail.productDetailPresenter.useCoupon(coupon, productDetail.accountService.getUserId(productDetail), true, false);
        // The dialog is closed last, after the coupon request has been sent.
        dialog.dismiss();
    }
}
