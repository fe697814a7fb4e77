/*
 * Sorts TaoLiJin coupons by coupon price, highest first.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import java.util.Comparator;

class CouponPriceComparator implements Comparator<TaoLiJinCouponBean> {

    final ProductDetailActivity productDetail;

    CouponPriceComparator(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public int compare(TaoLiJinCouponBean o1, TaoLiJinCouponBean o2) {
        return compareByPrice(o1, o2);
    }

    public int compareByPrice(TaoLiJinCouponBean o1, TaoLiJinCouponBean o2) {
        // Returns 1 when o1 is cheaper, so o1 sorts later. For example, prices 5 and 10 give 1,
        // which puts the 10 coupon first; equal prices give 0.
        return o1.getCouponPrice() < o2.getCouponPrice() ? 1 : o1.getCouponPrice() == o2.getCouponPrice() ? 0 : -1;
    }
}
