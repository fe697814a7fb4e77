/*
 * Binds TempFragment's views by resource id and connects its click handlers. The constructor fills
 * the target's fields, and it keeps each clickable view in a field of its own so unbind can detach
 * the listener later. Every click handler is a DebouncingOnClickListener, which ignores a rapid
 * repeat click, and each forwards the clicked view to target.onClick. unbind clears the target's
 * fields and the listeners so the fragment no longer references the views. It may be called once
 * only.
 */
package com.obraren.vipgift.main.temp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds the developer page's views by id and wires its five buttons to target.onClick.
 */
public class TempFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private TempFragment target;
  /**
   * These five views are kept only so unbind can remove their listeners.
   */
  private View btnTmpChannelView;
  private View btnTmpVersionView;
  private View btnAutoStartUpView;
  private View btnChangePhoneidView;
  private View btnChangeSwitchPhoneidView;

  @UiThread
  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type. The description string names the field in that error.
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    // This button is both a field and a click target, so it is found once, then cast, stored, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_auto_start_up, "field 'mButtonAutoStartUp' and method 'onClick'");
    target.mButtonAutoStartUp = Utils.castView(view, R.id.btn_auto_start_up, "field 'mButtonAutoStartUp'", Button.class);
    btnAutoStartUpView = view;
    // The clicked view is the only argument, so target.onClick has nothing else to tell the five
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCurrentChannel = Utils.findRequiredViewAsType(source, R.id.tv_current_channel, "field 'mTvCurrentChannel'", TextView.class);
    target.mTmpVersion = Utils.findRequiredViewAsType(source, R.id.tmp_version, "field 'mTmpVersion'", EditText.class);
    target.mTmpChannel = Utils.findRequiredViewAsType(source, R.id.tmp_channel, "field 'mTmpChannel'", EditText.class);
    target.mTvCurrentSwitchPhoneId = Utils.findRequiredViewAsType(source, R.id.tv_current_switch_phone_id, "field 'mTvCurrentSwitchPhoneId'", TextView.class);
    target.mTvCurrentPhoneId = Utils.findRequiredViewAsType(source, R.id.tv_current_phone_id, "field 'mTvCurrentPhoneId'", TextView.class);
    // The remaining four buttons have no field on target, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_tmp_channel, "method 'onClick'");
    btnTmpChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tmp_version, "method 'onClick'");
    btnTmpVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phoneid, "method 'onClick'");
    btnChangePhoneidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_switch_phoneid, "method 'onClick'");
    btnChangeSwitchPhoneidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempFragment target = this.target;
    // A second call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on target.
    target.mTvCurrentVersion = null;
    target.mButtonAutoStartUp = null;
    target.mTvCurrentChannel = null;
    target.mTmpVersion = null;
    target.mTmpChannel = null;
    target.mTvCurrentSwitchPhoneId = null;
    target.mTvCurrentPhoneId = null;

    // Each listener refers to target, so it is removed before the view reference is dropped.
    btnTmpChannelView.setOnClickListener(null);
    btnTmpChannelView = null;
    btnTmpVersionView.setOnClickListener(null);
    btnTmpVersionView = null;
    btnAutoStartUpView.setOnClickListener(null);
    btnAutoStartUpView = null;
    btnChangePhoneidView.setOnClickListener(null);
    btnChangePhoneidView = null;
    btnChangeSwitchPhoneidView.setOnClickListener(null);
    btnChangeSwitchPhoneidView = null;
  }
}
