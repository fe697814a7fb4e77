package com.obraren.vipgift.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog without a title that shows the given layout, inflated with the activity that shows
 * it (its views' context is that activity).
 */
public abstract class BaseDialog extends Dialog {

    private final Activity activity;
    private final int layoutId;

    public BaseDialog(Activity activity, int layoutId) {
        super(activity);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(layoutId, (ViewGroup) findViewById(android.R.id.content), false);
        setContentView(view, view.getLayoutParams());
    }
}
