package com.obraren.vipgift.main.mall;

import android.content.DialogInterface;

import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

/**
 * "确认兑换": exchanges the user's change for the gift-money coupon; the answer comes back through
 * showTaoLiJinResult.
 */
class ExchangeConfirmClickListener implements DialogInterface.OnClickListener {

    final ProductDetailActivity productDetail;
    final TaoLiJinCouponBean coupon;

    ExchangeConfirmClickListener(ProductDetailActivity productDetail, TaoLiJinCouponBean coupon) {
        this.productDetail = productDetail;
        this.coupon = coupon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        productDetail.showLoading();
        productDetail.productDetailPresenter.loadCoupon(coupon);
        dialog.dismiss();
    }
}
