/*
 * Closes the dialog when the cover layer's close icon is tapped; the dialog constructor sets it on
 * that icon.
 */
package com.obraren.vipgift.business.layer;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final CommonCoverLayerDialog dialog;

    CloseClickListener(CommonCoverLayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
