/*
 * UI-thread job posted by CartProductResponseListener after parsing a matched product; it shows
 * that product's dialog in the activity held by the parent listener.
 */
package com.obraren.vipgift.main.mall.service;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.main.RedpacketDialogManager;

class ShowProductDialogTask implements Runnable {

    final CartProductResponseListener parent;
    final ProductInfo productInfo;

    ShowProductDialogTask(CartProductResponseListener parent, ProductInfo info) {
        this.parent = parent;
        this.productInfo = info;
    }

    @Override
    public void run() {
        RedpacketDialogManager.getInstance().showProductDialog(parent.activity, productInfo);
    }
}
