/*
 * The constructor looks up each view in source by id and writes it into the fragment's fields;
 * unbind nulls those fields and throws if called again.
 */
package com.obraren.vipgift.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds the mine page's views by id.
 */
public class NewestMineFragment_ViewBinding implements Unbinder {
  private NewestMineFragment target;

  @UiThread
  public NewestMineFragment_ViewBinding(NewestMineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found, naming the field in its message; the AsType
    // variant also casts to the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.mine_message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mMineEmptyView = Utils.findRequiredView(source, R.id.mine_mine_empty_view, "field 'mMineEmptyView'");
    target.mCommonIconViewStub = Utils.findRequiredViewAsType(source, R.id.mine_common_icon_view_stub, "field 'mCommonIconViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestMineFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mMessageIcon = null;
    target.mTvUserName = null;
    target.mMineEmptyView = null;
    target.mCommonIconViewStub = null;
  }
}
