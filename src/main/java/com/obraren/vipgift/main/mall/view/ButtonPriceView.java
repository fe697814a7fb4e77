package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The price on a buy button of the product page.
 */
public class ButtonPriceView extends AppCompatTextView {

    public ButtonPriceView(Context context) {
        super(context);
    }

    public ButtonPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String price) {
        setText("¥" + price);
    }
}
