package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.business.mall.AuthorizationCallBack;

/**
 * After the Taobao authorisation from the product page, the collect state is asked for again.
 */
class ProductAuthCallback implements AuthorizationCallBack {

    final ProductDetailActivity productDetail;

    ProductAuthCallback(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void callBack(boolean success) {
        if (productDetail.productInfo != null && !productDetail.isFinishing()) {
            productDetail.productDetailPresenter.loadKeywordResult(productDetail.productInfo.getSourceId());
        }
    }
}
