/*
 * Binds the views of ChooseSexDialogActivity through ButterKnife. The constructor looks up each
 * annotated view by id in the given root, which is the window's decor view by default, and writes
 * it into the activity's package-visible fields. unbind clears those fields again. The description
 * strings name the field in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.obraren.vipgift.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

public class ChooseSexDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private ChooseSexDialogActivity target;

  @UiThread
  public ChooseSexDialogActivity_ViewBinding(ChooseSexDialogActivity target) {
    // The default root is the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSexDialogActivity_ViewBinding(ChooseSexDialogActivity target, View source) {
    this.target = target;

    // This field is declared as a plain View, so no type check or cast is needed.
    target.mLayoutBg = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg'");
    target.mChooseMaleImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_male, "field 'mChooseMaleImg'", ImageView.class);
    target.mChooseFemaleImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_female, "field 'mChooseFemaleImg'", ImageView.class);
    target.mIconMale = Utils.findRequiredViewAsType(source, R.id.iv_icon_male, "field 'mIconMale'", ImageView.class);
    target.mIconFemale = Utils.findRequiredViewAsType(source, R.id.iv_icon_female, "field 'mIconFemale'", ImageView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mTvClose'", ImageView.class);
    target.mTvNameMale = Utils.findRequiredViewAsType(source, R.id.tv_name_male, "field 'mTvNameMale'", TextView.class);
    target.mTvNameFemale = Utils.findRequiredViewAsType(source, R.id.tv_name_female, "field 'mTvNameFemale'", TextView.class);
    target.mChooseSexTitle = Utils.findRequiredViewAsType(source, R.id.choose_sex_title, "field 'mChooseSexTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSexDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBg = null;
    target.mChooseMaleImg = null;
    target.mChooseFemaleImg = null;
    target.mIconMale = null;
    target.mIconFemale = null;
    target.mTvClose = null;
    target.mTvNameMale = null;
    target.mTvNameFemale = null;
    target.mChooseSexTitle = null;
  }
}
