/*
 * Connects HomeBrandBuyHolder's view fields to one inflated brand card through ButterKnife. The
 * constructor looks up every view once by id and stores it in the holder, and unbind clears the
 * same fields again. The card has a brand header (poster, countdown, title icon, two texts) and
 * three product slots, each repeating one set of seven views with the suffix One, Two or Three.
 * unbind may run only once per binding.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.business.view.RoundImageView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.view.TopicCountDownView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds HomeBrandBuyHolder's poster, countdown and three product slots.
 */
public class HomeBrandBuyHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private HomeBrandBuyHolder target;

  @UiThread
  public HomeBrandBuyHolder_ViewBinding(HomeBrandBuyHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the layout or the view has another type. A layout change therefore shows up
    // here at bind time, not later as a null field.
    target.mIvBrandPoster = Utils.findRequiredViewAsType(source, R.id.iv_brand_poster, "field 'mIvBrandPoster'", RoundImageView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.cd_brand, "field 'mCountDownView'", TopicCountDownView.class);
    // Looked up as a GifImageView so that an animated GifDrawable can be shown in it.
    target.mGvBrandIcon = Utils.findRequiredViewAsType(source, R.id.gv_brand_icon, "field 'mGvBrandIcon'", GifImageView.class);
    // mIvBrandDesc and mIvBrandBottomText are TextViews despite their prefix; the type given here
    // is what the layout must provide.
    target.mIvBrandDesc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'mIvBrandDesc'", TextView.class);
    target.mIvBrandBottomText = Utils.findRequiredViewAsType(source, R.id.tv_brand_bottom_text, "field 'mIvBrandBottomText'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", ConstraintLayout.class);
    target.mBrandInfoView = Utils.findRequiredViewAsType(source, R.id.brand_info_view, "field 'mBrandInfoView'", View.class);
    // Slot one's seven views. Slots two and three below repeat the same order, types and id
    // pattern.
    target.mProductImgOne = Utils.findRequiredViewAsType(source, R.id.product_img_one, "field 'mProductImgOne'", RoundImageView.class);
    target.mProductTitleOne = Utils.findRequiredViewAsType(source, R.id.product_title_one, "field 'mProductTitleOne'", TextView.class);
    target.mTvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'mTvPriceOne'", TextView.class);
    target.mCouponLayoutOne = Utils.findRequiredViewAsType(source, R.id.coupon_layout_one, "field 'mCouponLayoutOne'", RelativeLayout.class);
    target.mTvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'mTvCouponOne'", TextView.class);
    // mProcutViewOne keeps its spelling; the holder's field must have exactly this name, or this
    // assignment does not compile.
    target.mProcutViewOne = Utils.findRequiredViewAsType(source, R.id.product_view_one, "field 'mProcutViewOne'", View.class);
    target.mTvRebateOne = Utils.findRequiredViewAsType(source, R.id.tv_rebate_one, "field 'mTvRebateOne'", TextView.class);
    target.mProductImgTwo = Utils.findRequiredViewAsType(source, R.id.product_img_two, "field 'mProductImgTwo'", RoundImageView.class);
    target.mProductTitleTwo = Utils.findRequiredViewAsType(source, R.id.product_title_two, "field 'mProductTitleTwo'", TextView.class);
    target.mTvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'mTvPriceTwo'", TextView.class);
    target.mCouponLayoutTwo = Utils.findRequiredViewAsType(source, R.id.coupon_layout_two, "field 'mCouponLayoutTwo'", RelativeLayout.class);
    target.mTvCouponTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_two, "field 'mTvCouponTwo'", TextView.class);
    target.mProcutViewTwo = Utils.findRequiredViewAsType(source, R.id.product_view_two, "field 'mProcutViewTwo'", View.class);
    target.mTvRebateTwo = Utils.findRequiredViewAsType(source, R.id.tv_rebate_two, "field 'mTvRebateTwo'", TextView.class);
    target.mProductImgThree = Utils.findRequiredViewAsType(source, R.id.product_img_three, "field 'mProductImgThree'", RoundImageView.class);
    target.mProductTitleThree = Utils.findRequiredViewAsType(source, R.id.product_title_three, "field 'mProductTitleThree'", TextView.class);
    target.mTvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'mTvPriceThree'", TextView.class);
    target.mCouponLayoutThree = Utils.findRequiredViewAsType(source, R.id.coupon_layout_three, "field 'mCouponLayoutThree'", RelativeLayout.class);
    target.mTvCouponThree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_three, "field 'mTvCouponThree'", TextView.class);
    target.mProcutViewThree = Utils.findRequiredViewAsType(source, R.id.product_view_three, "field 'mProcutViewThree'", View.class);
    target.mTvRebateThree = Utils.findRequiredViewAsType(source, R.id.tv_rebate_three, "field 'mTvRebateThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBrandBuyHolder target = this.target;
    // target is read into a local and the field is nulled before anything is cleared, so a
    // repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field set in the constructor is cleared here so the holder lets go of the card's views;
    // a field added above needs a matching line here.
    target.mIvBrandPoster = null;
    target.mCountDownView = null;
    target.mGvBrandIcon = null;
    target.mIvBrandDesc = null;
    target.mIvBrandBottomText = null;
    target.mItemLayout = null;
    target.mBrandInfoView = null;
    target.mProductImgOne = null;
    target.mProductTitleOne = null;
    target.mTvPriceOne = null;
    target.mCouponLayoutOne = null;
    target.mTvCouponOne = null;
    target.mProcutViewOne = null;
    target.mTvRebateOne = null;
    target.mProductImgTwo = null;
    target.mProductTitleTwo = null;
    target.mTvPriceTwo = null;
    target.mCouponLayoutTwo = null;
    target.mTvCouponTwo = null;
    target.mProcutViewTwo = null;
    target.mTvRebateTwo = null;
    target.mProductImgThree = null;
    target.mProductTitleThree = null;
    target.mTvPriceThree = null;
    target.mCouponLayoutThree = null;
    target.mTvCouponThree = null;
    target.mProcutViewThree = null;
    target.mTvRebateThree = null;
  }
}
