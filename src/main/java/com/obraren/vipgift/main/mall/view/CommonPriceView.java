/*
 * Builds a two-part styled price text. setPrice appends the symbol and then the amount to one
 * SpannableStringBuilder through append. append spans each part with its own colour, absolute size
 * and optional bold, and the result becomes the view's text.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A price shown as its symbol and its amount, each with its own colour, size (px) and weight.
 */
public class CommonPriceView extends TextView {

    public CommonPriceView(Context context) {
        super(context);
    }

    public CommonPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The symbol is the last parameter but is drawn first: symbol "¥" and price "19.9" give
     * "¥19.9", with spans over 0..1 and 1..5.
     */
    public void setPrice(String price, int symbolColor, int symbolSize, boolean symbolBold,
                         int priceColor, int priceSize, boolean priceBold, String symbol) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, symbol, symbolColor, symbolSize, symbolBold);
        append(text, price, priceColor, priceSize, priceBold);
        setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int color, int size, boolean bold) {
        // start is taken before appending, so the spans cover only the new part.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops them from growing over text inserted at either edge.
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan(int) reads the size as pixels, not sp.
        text.setSpan(new AbsoluteSizeSpan(size), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
