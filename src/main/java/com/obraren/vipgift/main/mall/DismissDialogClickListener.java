/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it never uses the stored
 * activity.
 */
package com.obraren.vipgift.main.mall;

import android.content.DialogInterface;

class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final ProductDetailActivity productDetail;

    DismissDialogClickListener(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
