/*
 * Click listener that dismisses the PriceDialog it was built with.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

class ProductPriceDialog$1 implements View.OnClickListener {
     final PriceDialog dialog;

     ProductPriceDialog$1(PriceDialog dialog) {
        this.dialog = dialog;
    }

     @Override
     public void onClick(View v) {
        dialog.dismiss();
    }
}
