package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obraren.vipgift.base.utils.PriceFormatter;

/**
 * A price with its label, e.g. "券后¥19.9", as the share poster shows it.
 */
public class ProductPriceTextView extends AppCompatTextView {

    public ProductPriceTextView(Context context) {
        super(context);
    }

    public ProductPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String label, double price) {
        setText(label + "¥" + PriceFormatter.format(price));
    }
}
