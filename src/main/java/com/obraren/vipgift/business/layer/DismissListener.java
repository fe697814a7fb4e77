package com.obraren.vipgift.business.layer;

import android.content.DialogInterface;

import com.obraren.vipgift.business.service.AppFacade;

/**
 * When the cover layer goes away, other layers may show again.
 */
class DismissListener implements DialogInterface.OnDismissListener {
    final CommonCoverLayerDialog dialog;

    DismissListener(CommonCoverLayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AppFacade.getInstance().getAuthService().setDialogLayreVisible(false);
    }
}
