/*
 * Connects SearchRecommendDialog to its inflated views: the constructor finds eight views by id
 * and assigns them to the dialog's fields, then gives the close and detail buttons listeners that
 * forward to the dialog's onClick. unbind reverses this once, nulling the fields and removing both
 * listeners; until then the binding keeps the dialog in target.
 */
package com.obraren.vipgift.main.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.view.PriceTextView;
import com.obraren.vipgift.main.mall.view.CommonCouponView;

public class SearchRecommendDialog_ViewBinding implements Unbinder {
    private SearchRecommendDialog target;

    private View view1;
    private View view2;

    @UiThread
    public SearchRecommendDialog_ViewBinding(SearchRecommendDialog target) {
        // Uses the window's decor view as the search root, which holds the content set by
        // setContentView; SearchRecommendDialog itself binds with the inflated view instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRecommendDialog_ViewBinding(final SearchRecommendDialog target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type, and the
        // quoted name appears in that error.
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", PriceTextView.class);
        target.mTvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mTvPriceOrigin'", TextView.class);
        target.mTvNumSale = Utils.findRequiredViewAsType(source, R.id.tv_num_sale, "field 'mTvNumSale'", TextView.class);
        target.mCouponView = Utils.findRequiredViewAsType(source, R.id.common_coupon_view, "field 'mCouponView'", CommonCouponView.class);
        target.mTvNumSaleLayout = Utils.findRequiredViewAsType(source, R.id.tv_num_sale_layout, "field 'mTvNumSaleLayout'", FrameLayout.class);

        view1 = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so one tap
        // runs onClick once; both buttons share the dialog's onClick, which tells them apart by
        // view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.btn_detail_one, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRecommendDialog target = this.target;
        // target doubles as the bound flag: a second unbind throws instead of clearing fields that
        // are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDialogTitle = null;
        target.mIvImg = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvPriceOrigin = null;
        target.mTvNumSale = null;
        target.mCouponView = null;
        target.mTvNumSaleLayout = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
