/*
 * Sets a TextView's typeface to one of three fixed choices.
 */
package com.obraren.vipgift.base.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's typefaces: numbers and prices, bold text, normal text.
 */
public class FontUtils {

    public static void setNumberFont(TextView textView) {
        // The typeface is created by family name; a device without that family falls back to the
        // default family in bold.
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    public static void setBold(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void setNormal(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT);
    }
}
