/*
 * Marks the shared home dialog slot as busy before showing. The dismiss listener set in the
 * constructor handles closing.
 */
package com.obraren.vipgift.main.collectCenter;

import android.app.Dialog;
import android.content.Context;

import com.obraren.vipgift.main.main.RedpacketDialogManager;

/**
 * 收藏提示弹窗; 显示期间占住首页弹窗位, 关闭时放开。
 */
public class CollectTipsDialog extends Dialog {

    public CollectTipsDialog(Context context) {
        super(context);
        setOnDismissListener(new CollectTipsDismissListener(this));
    }

    @Override
    public void show() {
        // Set before super.show, so the flag is on by the time the window appears.
        RedpacketDialogManager.getInstance().setDialogShowing(true);
        super.show();
    }
}
