package com.miui.zeus.mimo.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The window of a float ad: holds the ad view and the window parameters it was added with.
 */
public class FloatContainer extends FrameLayout {
    private WindowManager.LayoutParams params;

    public FloatContainer(Context context, View adView) {
        super(context);
        addView(adView);
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }
}
