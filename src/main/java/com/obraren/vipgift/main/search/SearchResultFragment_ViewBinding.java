/*
 * Finds the icon view and the row-switch view in the fragment's layout, failing if either is
 * missing, and sends debounced clicks on the switch to changeRow; unbind clears both.
 */
package com.obraren.vipgift.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SearchResultFragment's row icon and its row switch (ids pinned in public.xml).
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View view2131624739;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    target.mIvTwoRowIcon = Utils.findRequiredViewAsType(source, 2131624740, "field 'mIvTwoRowIcon'", ImageView.class);
    view2131624739 = Utils.findRequiredView(source, 2131624739, "method 'changeRow'");
    // DebouncingOnClickListener drops further taps until the current one has been handled.
    view2131624739.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mIvTwoRowIcon = null;

    // Removing the listener drops its reference to the fragment.
    view2131624739.setOnClickListener(null);
    view2131624739 = null;
  }
}
