/*
 * Looks up the dialog's three guide ImageViews by id, stores them in its fields, and clears those
 * fields again in unbind.
 */
package com.obraren.vipgift.main.legendary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds SearchGuideDialog's guide images from its content view.
 */
public class SearchGuideDialog_ViewBinding implements Unbinder {
  private SearchGuideDialog target;

  @UiThread
  public SearchGuideDialog_ViewBinding(SearchGuideDialog target) {
    // The one-argument constructor searches the dialog window's decor view, so the dialog's
    // content must already be in place when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGuideDialog_ViewBinding(SearchGuideDialog target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if an id is missing or the view is not an ImageView; the
    // quoted field name goes into that error message.
    target.mGuideOne = Utils.findRequiredViewAsType(source, R.id.iv_guide_one, "field 'mGuideOne'", ImageView.class);
    target.mIvGuideClose = Utils.findRequiredViewAsType(source, R.id.iv_guide_close, "field 'mIvGuideClose'", ImageView.class);
    target.mIvIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'mIvIKnow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGuideDialog target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mGuideOne = null;
    target.mIvGuideClose = null;
    target.mIvIKnow = null;
  }
}
