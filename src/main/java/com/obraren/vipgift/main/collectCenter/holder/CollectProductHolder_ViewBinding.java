/*
 * The superclass binds the shared product card views first, then this class binds the description
 * and failure tips views. unbind clears its own two fields before calling super.unbind, and it
 * throws if called twice.
 */
package com.obraren.vipgift.main.collectCenter.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.holder.CommonProductHolder_ViewBinding;

/**
 * Binds the product card's views, then the collect card's own ones.
 */
public class CollectProductHolder_ViewBinding extends CommonProductHolder_ViewBinding {
  private CollectProductHolder target;

  @UiThread
  public CollectProductHolder_ViewBinding(CollectProductHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The failure tips view is kept as a plain View, so no type check is made for it.
    target.mTvFailureTips = Utils.findRequiredView(source, R.id.tv_failure_tips, "field 'mTvFailureTips'");
  }

  @Override
  public void unbind() {
    CollectProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvFailureTips = null;

    super.unbind();
  }
}
