package com.obraren.vipgift.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog without a title that shows the given layout.
 */
public abstract class BaseDialog extends Dialog {

    private final int layoutId;

    public BaseDialog(Activity activity, int layoutId) {
        super(activity);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
