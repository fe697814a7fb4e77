/*
 * Fills sixteen view fields of ProductInfoHolder from its layout in the constructor and sets all
 * of them back to null in unbind; no click handlers are attached here. Each lookup is required, so
 * the layout must contain every id with a matching view type, or binding fails at construction.
 * The ids resolve through com.obraren.vipgift.all.R, while the other holders in this package use
 * com.obraren.vipgift.main.R.
 */
package com.obraren.vipgift.main.mall.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.obraren.vipgift.main.mall.view.ProductDetailZeroCountDownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.all.R;

/**
 * Binds ProductInfoHolder's views by id and clears them again in unbind.
 */
public class ProductInfoHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the bindings as cleared.
     */
    private ProductInfoHolder target;

    @UiThread
    public ProductInfoHolder_ViewBinding(final ProductInfoHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mTvPriceUnit'", TextView.class);
        target.mTvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'mTvPriceValue'", TextView.class);
        target.mTvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mTvPriceOrigin'", TextView.class);
        target.mTvSellAmounts = Utils.findRequiredViewAsType(source, R.id.tv_sell_amounts, "field 'mTvSellAmounts'", TextView.class);
        target.mLayoutTagZero = Utils.findRequiredViewAsType(source, R.id.layout_tag_zero, "field 'mLayoutTagZero'", LinearLayout.class);
        target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.llayout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
        // This is the only lookup with a custom view type; a plain TextView under this id would
        // fail the type check.
        target.mNormalCountDownTv = Utils.findRequiredViewAsType(source, R.id.normaltime_countdown_tv, "field 'mNormalCountDownTv'", ProductDetailZeroCountDownView.class);
        target.mTvTagZero1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_zero_1, "field 'mTvTagZero1'", TextView.class);
        target.mTvTagZero2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_zero_2, "field 'mTvTagZero2'", TextView.class);
        target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'mTvPriceTip'", TextView.class);
        target.mTvRebateTip = Utils.findRequiredViewAsType(source, R.id.tv_rebate_tip, "field 'mTvRebateTip'", TextView.class);
        target.mTvPriceDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_price_desc_1, "field 'mTvPriceDesc1'", TextView.class);
        target.mTvPriceDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_price_desc_2, "field 'mTvPriceDesc2'", TextView.class);
        target.mTvPriceDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_price_desc_3, "field 'mTvPriceDesc3'", TextView.class);
        // No listener is set on this button in the binding; it is only assigned to the field.
        target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.tv_btn_get, "field 'mBtnGet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductInfoHolder target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views, in the same order the
        // constructor bound them.
        target.mTvTitle = null;
        target.mTvPriceUnit = null;
        target.mTvPriceValue = null;
        target.mTvPriceOrigin = null;
        target.mTvSellAmounts = null;
        target.mLayoutTagZero = null;
        target.mLayoutCoupon = null;
        target.mNormalCountDownTv = null;
        target.mTvTagZero1 = null;
        target.mTvTagZero2 = null;
        target.mTvPriceTip = null;
        target.mTvRebateTip = null;
        target.mTvPriceDesc1 = null;
        target.mTvPriceDesc2 = null;
        target.mTvPriceDesc3 = null;
        target.mBtnGet = null;
    }
}
