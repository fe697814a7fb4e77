/*
 * Closes the dialog when the zero-buy panel's close icon is tapped; the dialog constructor sets it
 * on that icon.
 */
package com.obraren.vipgift.business.layer;

import android.view.View;

class CloseZeroBuyClickListener implements View.OnClickListener {

    final CommonCoverLayerDialog dialog;

    CloseZeroBuyClickListener(CommonCoverLayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
