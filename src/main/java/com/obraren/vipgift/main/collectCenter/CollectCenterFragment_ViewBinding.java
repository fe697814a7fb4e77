/*
 * Finds each of the fragment's views by id in the given root and assigns it to the matching field.
 * unbind nulls all of them again. Every lookup is required: a missing id or a view of the wrong
 * type fails at construction, and the message names the quoted field. One instance binds one
 * fragment, and it can be unbound once.
 */
package com.obraren.vipgift.main.collectCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.view.CommonFlowNumView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds the collect centre's views by id.
 */
public class CollectCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Once cleared to null, it marks the binding as already
   * released.
   */
  private CollectCenterFragment target;

  @UiThread
  public CollectCenterFragment_ViewBinding(CollectCenterFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    // The loading and progress views are kept as plain View, so no type check is made for them.
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    target.mProgressView = Utils.findRequiredView(source, R.id.animationView, "field 'mProgressView'");
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", CommonErrorView.class);
    target.mLayoutNotificationTips = Utils.findRequiredView(source, R.id.main_fragment_collect_notification_tips, "field 'mLayoutNotificationTips'");
    target.mTvOpenSettingPage = Utils.findRequiredViewAsType(source, R.id.main_fragment_collect_tv, "field 'mTvOpenSettingPage'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlowNumView = Utils.findRequiredViewAsType(source, R.id.flow_num_view, "field 'mFlowNumView'", CommonFlowNumView.class);
    target.mLoginTransferLayout = Utils.findRequiredViewAsType(source, R.id.fragment_optional_goods_login_transfer_layout, "field 'mLoginTransferLayout'", LinearLayout.class);
    target.mBtnGoToLogin = Utils.findRequiredViewAsType(source, R.id.btn_go_to_login, "field 'mBtnGoToLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCenterFragment target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so afterwards this binding holds no reference to the
    // fragment.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the fragment instance itself
    // lives on.
    target.mTitleBar = null;
    target.mLoadingLayout = null;
    target.mProgressView = null;
    target.mErrorView = null;
    target.mLayoutNotificationTips = null;
    target.mTvOpenSettingPage = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlowNumView = null;
    target.mLoginTransferLayout = null;
    target.mBtnGoToLogin = null;
  }
}
