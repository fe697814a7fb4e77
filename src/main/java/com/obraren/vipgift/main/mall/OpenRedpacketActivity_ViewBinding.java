/*
 * Connects the two clickable views of OpenRedpacketActivity to its onClick method. The constructor
 * finds each view by id under a source view, keeps a reference to it and installs a debouncing
 * listener that forwards the clicked view. unbind removes both listeners and drops every
 * reference, and it may run only once per binding.
 */
package com.obraren.vipgift.main.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

public class OpenRedpacketActivity_ViewBinding implements Unbinder{
    private OpenRedpacketActivity target;
    private View layoutBgView;
    private View ivOrderSuccessView;

    @UiThread
    public OpenRedpacketActivity_ViewBinding(OpenRedpacketActivity target) {
        // With no explicit root, the activity's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenRedpacketActivity_ViewBinding(final OpenRedpacketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onClick'");
        layoutBgView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_success, "method 'onClick'");
        ivOrderSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails here before touching the
        // now-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        layoutBgView.setOnClickListener(null);
        layoutBgView = null;
        ivOrderSuccessView.setOnClickListener(null);
        ivOrderSuccessView = null;
    }
}
