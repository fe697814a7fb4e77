/*
 * Wires ProductExchangeTaoLiJinHolder to its layout: the constructor looks up the scroll view and
 * the coupon container by id, then attaches a debounced click handler to the task-center view that
 * calls goTaskCenter. unbind undoes all of this, nulling the fields and removing the handler, and
 * it can run only once.
 */
package com.obraren.vipgift.main.mall.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds ProductExchangeTaoLiJinHolder's views by id and clears them again in unbind.
 */
public class ProductExchangeTaoLiJinHolder_ViewBinding implements Unbinder {
    private ProductExchangeTaoLiJinHolder target;
    private View view_llayout_task_center;

    @UiThread
    public ProductExchangeTaoLiJinHolder_ViewBinding(final ProductExchangeTaoLiJinHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.mHScrollView = Utils.findRequiredViewAsType(source, R.id.hscrollview, "field 'mHScrollView'", HorizontalScrollView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.vipgift_coupon_container, "field 'mContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llayout_task_center, "method 'goTaskCenter'");
        // The clicked view is kept so that unbind can remove its listener.
        view_llayout_task_center = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTaskCenter(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductExchangeTaoLiJinHolder target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHScrollView = null;
        target.mContainer = null;
        view_llayout_task_center.setOnClickListener(null);
        view_llayout_task_center = null;
    }
}
