/*
 * Clears the RedpacketDialogManager singleton's dialog-showing flag whenever the collect-tips
 * dialog it is attached to is dismissed, however the dialog was closed.
 */
package com.obraren.vipgift.main.collectCenter;

import android.content.DialogInterface;

import com.obraren.vipgift.main.main.RedpacketDialogManager;

/**
 * 收藏提示弹窗关闭。
 */
class CollectTipsDismissListener implements DialogInterface.OnDismissListener {

    final CollectTipsDialog dialog;

    CollectTipsDismissListener(CollectTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RedpacketDialogManager.getInstance().setDialogShowing(false);
    }
}
