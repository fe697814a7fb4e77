/*
 * ButterKnife binding for MyCartsActivity: the constructor looks up each required view under a
 * root view and assigns it straight into the activity's fields, and unbind clears them all again.
 * The binding keeps the activity as its target until unbind, which may run only once.
 */
package com.obraren.vipgift.main.mycarts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mycarts.view.MyCartsCouponView;

/**
 * The constructors are marked for the UI thread since they touch views, and unbind carries
 * CallSuper, so any subclass must call it.
 */
public class MyCartsActivity_ViewBinding implements Unbinder {
  private MyCartsActivity target;

  @UiThread
  public MyCartsActivity_ViewBinding(MyCartsActivity target) {
    // Without an explicit root the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCartsActivity_ViewBinding(MyCartsActivity target, View source) {
    // Kept so that unbind knows which activity to clear and can detect a second call.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the exception names
    // the field from its description string; the fields after the failing one are then left unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // Some fields, like this one, are bound as a plain View with no type check, so any view with
    // the id fits.
    target.mProgressBar = Utils.findRequiredView(source, R.id.my_carts_progress_bar, "field 'mProgressBar'");
    target.mTvSearchRebate = Utils.findRequiredViewAsType(source, R.id.my_carts_tv_search_rebate, "field 'mTvSearchRebate'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.my_carts_bottom_layout, "field 'mBottomLayout'");
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.my_carts_tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.my_carts_tv_tips, "field 'mTvTips'", TextView.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.my_carts_iv_question, "field 'mIvQuestion'", ImageView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.my_carts_like_layout, "field 'mLikeLayout'", LinearLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.my_carts_iv_like, "field 'mIvLike'", ImageView.class);
    target.mStepOne = Utils.findRequiredView(source, R.id.my_carts_step_one, "field 'mStepOne'");
    target.mStepTwo = Utils.findRequiredView(source, R.id.my_carts_step_two, "field 'mStepTwo'");
    target.mStepThree = Utils.findRequiredView(source, R.id.my_carts_step_three, "field 'mStepThree'");
    target.mCounponStep = Utils.findRequiredView(source, R.id.my_carts_counpon_step, "field 'mCounponStep'");
    target.mLayoutRebateStep = Utils.findRequiredView(source, R.id.my_carts_layout_rebate_step, "field 'mLayoutRebateStep'");
    target.mAuthorizeLayout = Utils.findRequiredView(source, R.id.my_carts_authorize_layout, "field 'mAuthorizeLayout'");
    target.mTvAuthorize = Utils.findRequiredViewAsType(source, R.id.my_carts_tv_authorize, "field 'mTvAuthorize'", TextView.class);
    target.mBtnCloseTips = Utils.findRequiredViewAsType(source, R.id.my_carts_btn_close_tips, "field 'mBtnCloseTips'", ImageView.class);
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.my_carts_layout_tips, "field 'mLayoutTips'", FrameLayout.class);
    // A custom view type, whose CouponViewListener interface is implemented by CartActionListener.
    target.mMyCartsCouponView = Utils.findRequiredViewAsType(source, R.id.my_carts_my_carts_coupon_view, "field 'mMyCartsCouponView'", MyCartsCouponView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartsActivity target = this.target;
    // A second unbind hits this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Setting these fields to null drops the activity's references to its views, and any later use
    // of them in the activity sees null.
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mTvSearchRebate = null;
    target.mBottomLayout = null;
    target.mTipsLayout = null;
    target.mTvTips = null;
    target.mIvQuestion = null;
    target.mLikeLayout = null;
    target.mIvLike = null;
    target.mStepOne = null;
    target.mStepTwo = null;
    target.mStepThree = null;
    target.mCounponStep = null;
    target.mLayoutRebateStep = null;
    target.mAuthorizeLayout = null;
    target.mTvAuthorize = null;
    target.mBtnCloseTips = null;
    target.mLayoutTips = null;
    target.mMyCartsCouponView = null;
  }
}
