package com.obraren.vipgift.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Screen sizes and dp/sp conversions from the device's display metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Shrinks a text's size on screens narrower than 360 dp, in proportion. */
    public static void adjustTextView(TextView textView) {
        float widthDp = getScreenWidth() / metrics().density;
        if (widthDp < 360) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * widthDp / 360);
        }
    }
}
