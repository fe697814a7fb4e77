/*
 * Fills one badge from three kinds of item beans, choosing between a coupon amount, a discount
 * ratio and a plain buy-now label. Each bind method tries the coupon case first, then the discount
 * case, and otherwise falls back to the label. setCouponValue switches to a separate large layout
 * for amounts of 30 or more, while setDiscountText always uses the common layout.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

/**
 * Shows a coupon amount, a discount or a buy-now label.
 */

public class CommonCouponView extends FrameLayout {

    @BindView(R.id.layout_big_amount)
    RelativeLayout mLayoutBigAmount;
    @BindView(R.id.common_layout)
    RelativeLayout mCommon_layout;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_value_big)
    TextView mTvValueBig;
    @BindView(R.id.tv_unit_big)
    TextView mTvUnitBig;
    @BindView(R.id.tv_big_amount)
    TextView mTvBigAmount;

    public CommonCouponView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(getContext(), R.layout.layout_common_coupon, this);
        ButterKnife.bind(this, view);
        // All five number views get the number font, the unit views included.
        FontUtils.setNumberFont(mTvValue);
        FontUtils.setNumberFont(mTvUnit);
        FontUtils.setNumberFont(mTvValueBig);
        FontUtils.setNumberFont(mTvUnitBig);
        FontUtils.setNumberFont(mTvBigAmount);
    }

    /**
     * The discount case needs a non-null positive origin price below the reserve price; ten times
     * their ratio is printed with one decimal, so origin 45 and reserve 100 give "4.5" with the 折
     * unit.
     */
    public void bindHomeItem(HomeItemBean item) {
        //                券或者原价有效
        if (item.getOriginPrice() != null && item.getOriginPrice().doubleValue() != item.getSalePrice()) {
            // Coupon value is the rounded gap between origin and sale price: origin 59.9 and sale
            // 39.9 give 20, shown in the common layout with the 元券 unit. The null check on the
            // boxed origin price must run before doubleValue.
            setCouponValue(Math.round(item.getOriginPrice().doubleValue() - item.getSalePrice()));
        } else if (item.getOriginPrice() != null && item.getOriginPrice() > 0 && item.getReservePrice() > 0 && item.getReservePrice() > item.getOriginPrice()) {
//         没有券，打折
            setDiscountText(String.format("%.1f", 10.0 * item.getOriginPrice() / item.getReservePrice()), "折");
        } else {
            // Neither coupon nor discount: an empty value with the buy-now text as the unit.
            setDiscountText("", "立即购买");
        }
    }

    /**
     * Same three-way choice for classify items, but the coupon case rests on the valid and
     * has-coupon flags instead of a price difference, and the discount compares final price to
     * reserve price.
     */
    public void bindClassifyInfo(ClassifyInfosBean item) {
        //                券或者原价有效
        if (item.isValid() && item.isHasCoupon()) {
            // Final 88 and coupon final 58 give 30, which setCouponValue shows in the large
            // layout.
            setCouponValue(Math.round(item.getFinalPrice() - item.getCouponFinalPrice()));
        } else if ( item.getFinalPrice() > 0 && item.getReservePrice() > 0 && item.getReservePrice() > item.getFinalPrice()) {
//         没有券，打折
            setDiscountText(String.format("%.1f", 10.0 * item.getFinalPrice() / item.getReservePrice()), "折");
        } else {
            setDiscountText("", "立即购买");
        }
    }

    /**
     * Mirrors bindClassifyInfo for a ProductInfo, with the same flag check, rounding and discount
     * formula.
     */
    public void bindProductInfo(ProductInfo item) {
        //                券或者原价有效
        if (item.isValid() && item.isHasCoupon()) {
            setCouponValue(Math.round(item.getFinalPrice() - item.getCouponFinalPrice()));
        } else if ( item.getFinalPrice() > 0 && item.getReservePrice() > 0 && item.getReservePrice() > item.getFinalPrice()) {
//         没有券，打折
            setDiscountText(String.format("%.1f", 10.0 * item.getFinalPrice() / item.getReservePrice()), "折");
        } else {
            setDiscountText("", "立即购买");
        }
    }

    /**
     * Amounts from 30 up use the large layout and its value view; below 30 the common layout shows
     * the value with the 元券 unit, so 29 and 30 render differently.
     */
    public void setCouponValue(long value) {
        // Set before branching, so the common value view holds the amount even when the large
        // layout is the one shown.
        mTvValue.setText(String.valueOf(value));
        if (value >= 30) {
            mLayoutBigAmount.setVisibility(VISIBLE);
            mCommon_layout.setVisibility(GONE);
            mTvValueBig.setText(String.valueOf(value));
        } else {
            mLayoutBigAmount.setVisibility(GONE);
            mCommon_layout.setVisibility(VISIBLE);
            mTvUnit.setText("元券");
        }
    }

    public void setDiscountText(String value, String unit) {
        // Hides the large layout, so a view that earlier showed a large coupon amount switches
        // back to the common layout.
        mLayoutBigAmount.setVisibility(GONE);
        mCommon_layout.setVisibility(VISIBLE);
        mTvValue.setText(value);
        mTvUnit.setText(unit);
    }

}
