/*
 * Butter Knife binding for TaobaoOrderListActivity: the constructor finds the required views and
 * assigns them to the activity's fields, then sends clicks on the authorise button to the
 * activity's onClick. unbind reverses both steps, and the binding keeps the button view so that
 * unbind can remove its listener.
 */
package com.obraren.vipgift.main.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;

/** Binds the action bar, the order page and the authorise prompt of TaobaoOrderListActivity. */
public class TaobaoOrderListActivity_ViewBinding implements Unbinder {
    private TaobaoOrderListActivity target;
    private View tvAuthorizeView;

    @UiThread
    public TaobaoOrderListActivity_ViewBinding(TaobaoOrderListActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoOrderListActivity_ViewBinding(final TaobaoOrderListActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is not in the layout, and the error message
        // names the field or method it was for.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mAuthorizeLayout = Utils.findRequiredView(source, R.id.authorize_layout, "field 'mAuthorizeLayout'");
        tvAuthorizeView = Utils.findRequiredView(source, R.id.tv_authorize, "method 'onClick'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        tvAuthorizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoOrderListActivity target = this.target;
        // unbind can run only once, because the first call clears target and a second call then
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
        target.mAuthorizeLayout = null;
        tvAuthorizeView.setOnClickListener(null);
        tvAuthorizeView = null;
    }
}
