/*
 * ButterKnife binding that fills MyCartsCouponActivity's title bar and product RecyclerView from a
 * root view and clears both on unbind.
 */
package com.obraren.vipgift.main.mycarts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;

public class MyCartsCouponActivity_ViewBinding implements Unbinder {
  private MyCartsCouponActivity target;

  @UiThread
  public MyCartsCouponActivity_ViewBinding(MyCartsCouponActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCartsCouponActivity_ViewBinding(MyCartsCouponActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_carts_coupon_rv, "field 'mProductRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartsCouponActivity target = this.target;
    // Only one unbind is allowed, because a second call finds target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProductRecyclerView = null;
  }
}
