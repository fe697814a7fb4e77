package com.obraren.vipgift.main.home.holder;

import com.obraren.vipgift.main.brand.bean.BrandInfoBean;

/**
 * The brand card's product slot 2: opens the brand sale like the card itself.
 */
class HomeBrandBuyHolder$3 extends HomeBrandBuyHolder$1 {

    HomeBrandBuyHolder$3(HomeBrandBuyHolder holder, BrandInfoBean bean) {
        super(holder, bean);
    }
}
