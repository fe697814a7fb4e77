/*
 * Inflates its own layout of one text and one button, and shows one of three states when asked.
 * What the button does depends on the last state shown: it searches after showEmpty and gets
 * coupons after showCoupons, in both cases through the listener given to setListener.
 */
package com.obraren.vipgift.main.mycarts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.main.R;

/**
 * The bar under the cart page that tells what the cart's analysis found: searching, no coupon
 * (a button to search), or the coupons found and what they save (a button to get them).
 */
public class MyCartsCouponView extends LinearLayout {

    public interface CouponViewListener {
        void onSearchClick();

        void onCouponClick();
    }

    private final TextView textView;
    private final TextView button;
    private CouponViewListener listener;
    /**
     * False until showCoupons runs, so the button counts as search until coupons have been shown.
     */
    private boolean hasCoupons;

    public MyCartsCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_carts_coupon, this);
        textView = findViewById(R.id.my_carts_coupon_text);
        button = findViewById(R.id.my_carts_coupon_button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener == null) return;
                if (hasCoupons) {
                    listener.onCouponClick();
                } else {
                    listener.onSearchClick();
                }
            }
        });
    }

    public void setListener(CouponViewListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        textView.setText(R.string.my_carts_coupon_loading);
        // hasCoupons keeps its old value, but the hidden button takes no taps while loading.
        button.setVisibility(GONE);
    }

    public void showEmpty() {
        hasCoupons = false;
        textView.setText(R.string.my_carts_coupon_empty);
        button.setText(R.string.my_carts_go_search);
        button.setVisibility(VISIBLE);
    }

    public void showCoupons(int count, double savings) {
        hasCoupons = true;
        // The savings are cut to a whole number, not rounded: 12.9 shows as "12".
        textView.setText(getContext().getString(R.string.my_carts_coupon_found, count, String.valueOf((int) savings)));
        button.setText(R.string.my_carts_go_get);
        button.setVisibility(VISIBLE);
    }
}
