/*
 * Connects HomeNewUserPanicBuyingHolder's view fields to its inflated layout through ButterKnife.
 * Taps on the today, tomorrow and last-day tabs go to the holder's onTabClick. The tabs are kept
 * in an array so unbind can remove the listeners it installed, and unbind may run only once.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds HomeNewUserPanicBuyingHolder's views and sends the three time-slot tabs' clicks to
 * onTabClick.
 */
public class HomeNewUserPanicBuyingHolder_ViewBinding implements Unbinder {
  private HomeNewUserPanicBuyingHolder target;
  /**
   * A separate reference to the three tabs, filled once in the constructor; unbind uses it to
   * detach their listeners.
   */
  private View[] tabViews;

  @UiThread
  public HomeNewUserPanicBuyingHolder_ViewBinding(final HomeNewUserPanicBuyingHolder target, View source) {
    this.target = target;
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'mTitleImg'", ImageView.class);
    target.mTvImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_img_desc, "field 'mTvImgDesc'", TextView.class);
    target.mTvBuyBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_btn, "field 'mTvBuyBtn'", TextView.class);
    // The description names both the field and onTabClick, so a missing or mistyped tab view
    // reports both in the IllegalStateException.
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday' and method 'onTabClick'", TextView.class);
    target.mTvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'mTvTomorrow' and method 'onTabClick'", TextView.class);
    target.mTvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'mTvLastDay' and method 'onTabClick'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", RelativeLayout.class);
    target.mIvProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'mIvProductImg'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvSellAmounts = Utils.findRequiredViewAsType(source, R.id.tv_sell_amounts, "field 'mTvSellAmounts'", TextView.class);
    target.mTvProductFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_final_price, "field 'mTvProductFinalPrice'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mTvProductPrice'", TextView.class);
    tabViews = new View[] {target.mTvToday, target.mTvTomorrow, target.mTvLastDay};
    for (View tab : tabViews) {
      // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
      // runs, so clicks that arrive before then are dropped.
      tab.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the tapped view on, so onTabClick tells the three tabs apart by view.
          target.onTabClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewUserPanicBuyingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The listeners hold target, so they are removed before the fields are cleared; otherwise a
    // later tap would still call onTabClick on the unbound holder.
    for (View tab : tabViews) {
      tab.setOnClickListener(null);
    }
    tabViews = null;
    target.mTitleImg = null;
    target.mTvImgDesc = null;
    target.mTvBuyBtn = null;
    target.mTvToday = null;
    target.mTvTomorrow = null;
    target.mTvLastDay = null;
    target.mProductLayout = null;
    target.mIvProductImg = null;
    target.mTvProductTitle = null;
    target.mTvSellAmounts = null;
    target.mTvProductFinalPrice = null;
    target.mTvProductPrice = null;
  }
}
