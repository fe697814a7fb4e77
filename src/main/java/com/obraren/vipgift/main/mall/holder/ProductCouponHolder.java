/*
 * Binds one coupon into a list row and keeps the fields that CouponGetClickListener reads on a
 * tap: type, activity id, coupon id, the received flag and the callback. bindCoupon must run
 * before a tap can do anything, because the listener acts only when the button carries a tag, and
 * bindCoupon sets that tag to the coupon.
 */
package com.obraren.vipgift.main.mall.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.MallView;
import com.obraren.vipgift.main.mall.bean.CouponInfo;

/**
 * The product's red-packet coupon row: its value and a button to get it.
 */
public class ProductCouponHolder extends RecyclerView.ViewHolder {
    MallView callback;
    boolean received;
    int type;
    String activityId;
    String couponId;
    private final TextView valueText;
    private final TextView getButton;

    public ProductCouponHolder(View itemView, MallView callback) {
        super(itemView);
        this.callback = callback;
        valueText = itemView.findViewById(R.id.tv_coupon_value);
        getButton = itemView.findViewById(R.id.tv_coupon_get);
        getButton.setOnClickListener(new CouponGetClickListener(this));
    }

    public void bindCoupon(CouponInfo couponInfo, int type) {
        this.type = type;
        // The numeric id becomes a string for tracking; an id of 42 becomes "42".
        couponId = String.valueOf(couponInfo.getId());
        activityId = couponInfo.getIdentifyCode();
        valueText.setText("¥" + PriceFormatter.format(couponInfo.getCouponValue()));
        getButton.setTag(couponInfo);
    }
}
