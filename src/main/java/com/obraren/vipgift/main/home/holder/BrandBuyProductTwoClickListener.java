package com.obraren.vipgift.main.home.holder;

import com.obraren.vipgift.main.brand.bean.BrandInfoBean;

/**
 * The brand card's product slot 2: opens the brand sale like the card itself.
 */
class BrandBuyProductTwoClickListener extends BrandBuyCardClickListener {

    BrandBuyProductTwoClickListener(HomeBrandBuyHolder holder, BrandInfoBean bean) {
        super(holder, bean);
    }
}
