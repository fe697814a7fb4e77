/*
 * Butter Knife binding for CommonCouponView. The constructor assigns two layouts and five text
 * views, found by id in the source view, to the target's fields. unbind nulls them again. No click
 * listeners are set, so unbind only clears fields, and it throws IllegalStateException if it runs
 * a second time.
 */
package com.obraren.vipgift.main.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds CommonCouponView's views by id and clears them again in unbind.
 */
public class CommonCouponView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null here makes any later unbind
     * throw.
     */
    private CommonCouponView target;

    @UiThread
    public CommonCouponView_ViewBinding(final CommonCouponView target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain all seven ids with views of the
        // given classes, or binding throws and names the field.
        target.mLayoutBigAmount = Utils.findRequiredViewAsType(source, R.id.layout_big_amount, "field 'mLayoutBigAmount'", RelativeLayout.class);
        target.mCommon_layout = Utils.findRequiredViewAsType(source, R.id.common_layout, "field 'mCommon_layout'", RelativeLayout.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvValueBig = Utils.findRequiredViewAsType(source, R.id.tv_value_big, "field 'mTvValueBig'", TextView.class);
        target.mTvUnitBig = Utils.findRequiredViewAsType(source, R.id.tv_unit_big, "field 'mTvUnitBig'", TextView.class);
        target.mTvBigAmount = Utils.findRequiredViewAsType(source, R.id.tv_big_amount, "field 'mTvBigAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonCouponView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the coupon view's references to its child views even while the
        // coupon view itself stays referenced.
        target.mLayoutBigAmount = null;
        target.mCommon_layout = null;
        target.mTvValue = null;
        target.mTvUnit = null;
        target.mTvValueBig = null;
        target.mTvUnitBig = null;
        target.mTvBigAmount = null;
    }
}
