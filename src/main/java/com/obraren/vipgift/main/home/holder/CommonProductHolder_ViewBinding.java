/*
 * Wires the views of a common product item to the CommonProductHolder fields and releases them
 * again. The constructor looks up each view by id under source and stores it, cast to the field's
 * type, in the target holder. unbind later nulls those same fields so the holder stops referencing
 * the views. Every field assigned in the constructor is cleared in unbind, so a field added to one
 * list must be added to the other.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.view.PriceTextView;
import com.obraren.vipgift.main.mall.view.CommonCouponView;

public class CommonProductHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private CommonProductHolder target;

  @UiThread
  public CommonProductHolder_ViewBinding(CommonProductHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class. The quoted text names the field in that message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", PriceTextView.class);
    target.mTvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mTvPriceOrigin'", TextView.class);
    target.mTaoLiJinTag = Utils.findRequiredViewAsType(source, R.id.tv_tao_li_jin_tag, "field 'mTaoLiJinTag'", TextView.class);
    target.mTvNumSale = Utils.findRequiredViewAsType(source, R.id.tv_num_sale, "field 'mTvNumSale'", TextView.class);
    target.mCouponView = Utils.findRequiredViewAsType(source, R.id.common_coupon_view, "field 'mCouponView'", CommonCouponView.class);
    target.mTvNumSaleLayout = Utils.findRequiredViewAsType(source, R.id.tv_num_sale_layout, "field 'mTvNumSaleLayout'", FrameLayout.class);
    target.mIvVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_tag, "field 'mIvVideoTag'", ImageView.class);
    target.mRebateMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rebate_money_layout, "field 'mRebateMoneyLayout'", LinearLayout.class);
    target.mTvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'mTvRebateMoney'", TextView.class);
    target.mTvRebateMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money_left, "field 'mTvRebateMoneyLeft'", TextView.class);
    target.mTvRebateMoneyRight = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money_right, "field 'mTvRebateMoneyRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProductHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the binding also drops its own reference to the holder.
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPriceOrigin = null;
    target.mTaoLiJinTag = null;
    target.mTvNumSale = null;
    target.mCouponView = null;
    target.mTvNumSaleLayout = null;
    target.mIvVideoTag = null;
    target.mRebateMoneyLayout = null;
    target.mTvRebateMoney = null;
    target.mTvRebateMoneyLeft = null;
    target.mTvRebateMoneyRight = null;
  }
}
