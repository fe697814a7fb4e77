/*
 * ButterKnife binding for SearchCouponGuideActivity that looks up the title bar and three heading
 * TextViews under a root view, assigns them to the activity's fields, and sets them back to null
 * on unbind.
 */
package com.obraren.vipgift.main.mycarts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;

public class SearchCouponGuideActivity_ViewBinding implements Unbinder {
  private SearchCouponGuideActivity target;

  @UiThread
  public SearchCouponGuideActivity_ViewBinding(SearchCouponGuideActivity target) {
    // With no root given, the window's decor view is searched, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCouponGuideActivity_ViewBinding(SearchCouponGuideActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the exception message carries the field
    // description.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.search_coupon_guide_title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.search_coupon_guide_title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.search_coupon_guide_title3, "field 'mTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCouponGuideActivity target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
  }
}
