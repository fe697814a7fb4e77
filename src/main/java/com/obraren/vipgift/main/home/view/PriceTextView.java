/*
 * TextView that builds its text as a label, "¥", the integer part and the decimal part of a
 * formatted price, each part in its own AbsoluteSizeSpan. Sizes are set beforehand through the
 * four setters; a size of 0 leaves that part at the view's text size.
 */
package com.obraren.vipgift.main.home.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.PriceFormatter;

/**
 * 价格: a label ("到手", "券后" …), then "¥", the whole yuan and the decimals, each part at its own
 * size (the text size unless set).
 */
public class PriceTextView extends TextView {

    private int labelTextSize;
    private int symbolTextSize;
    private int priceTextSize;
    private int decimalTextSize;

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelTextSize(int size) {
        labelTextSize = size;
    }

    public void setSymbolTextSize(int size) {
        symbolTextSize = size;
    }

    public void setPriceTextSize(int size) {
        priceTextSize = size;
    }

    public void setDecimalTextSize(int size) {
        decimalTextSize = size;
    }

    public void reset() {
        setText("");
    }

    public void setPrice(String label, double price) {
        String value = PriceFormatter.format(price);
        // dot splits the formatter's output: a value such as "12.50" gives "12" at priceTextSize
        // and ".50" at decimalTextSize, while "12" with no dot goes whole at priceTextSize and the
        // decimal part is empty.
        int dot = value.indexOf('.');
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, label, labelTextSize);
        // The symbol falls back to the price size when its own size is unset.
        append(text, "¥", symbolTextSize > 0 ? symbolTextSize : priceTextSize);
        append(text, dot < 0 ? value : value.substring(0, dot), priceTextSize);
        append(text, dot < 0 ? "" : value.substring(dot), decimalTextSize);
        setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int size) {
        int start = text.length();
        text.append(part);
        // Empty parts and sizes of 0 or less get no span, so they take the TextView's text size;
        // AbsoluteSizeSpan(size) reads size as pixels.
        if (size > 0 && part.length() > 0) {
            text.setSpan(new AbsoluteSizeSpan(size), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
