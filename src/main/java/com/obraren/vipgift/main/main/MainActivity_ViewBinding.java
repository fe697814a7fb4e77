/*
 * Binds MainActivity's mIvMainTabBarBg to the iv_main_tab_bar_bg ImageView, looked up under the
 * window's decor view unless a source view is passed; unbind clears the field again.
 */
package com.obraren.vipgift.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds the tab bar's theme background of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or not an ImageView, naming the field in the message.
    target.mIvMainTabBarBg = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_bar_bg, "field 'mIvMainTabBarBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMainTabBarBg = null;
  }
}
