package com.obraren.vipgift.business.layer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.view.RoundImageView;

public class CommonCoverLayerDialog_ViewBinding implements Unbinder {
   private CommonCoverLayerDialog target;
   private View view_go_open_btn;
   private View view_go_open_btn2;
   private View view_go_open_btn3;
   private View view_go_open_btn4;

   @UiThread
   public CommonCoverLayerDialog_ViewBinding(final CommonCoverLayerDialog target, View source) {
      this.target = target;
      View view;
      target.mCommonDialogLayer = Utils.findRequiredViewAsType(source, R.id.common_dialog_layer, "field 'mCommonDialogLayer'", RelativeLayout.class);
      target.mAdvIv = Utils.findRequiredViewAsType(source, R.id.adv_iv, "field 'mAdvIv'", RoundImageView.class);
      target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
      target.mZeroBuyLayer = Utils.findRequiredViewAsType(source, R.id.zero_buy_layer, "field 'mZeroBuyLayer'", LinearLayout.class);
      target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
      target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
      target.mTvDollarSign = Utils.findRequiredViewAsType(source, R.id.tv_dollar_sign, "field 'mTvDollarSign'", TextView.class);
      target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
      target.mTvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'mTvReturnPrice'", TextView.class);
      target.mTvHowManayPeople = Utils.findRequiredViewAsType(source, R.id.tv_how_manay_people, "field 'mTvHowManayPeople'", TextView.class);
      target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
      target.mTvZeroPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'mTvZeroPrice'", TextView.class);
      target.mZeroBuyClose = Utils.findRequiredViewAsType(source, R.id.zero_buy_close, "field 'mZeroBuyClose'", ImageView.class);
      target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
      target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
      target.mTvDollarSign2 = Utils.findRequiredViewAsType(source, R.id.tv_dollar_sign2, "field 'mTvDollarSign2'", TextView.class);
      target.mTvCouponPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price2, "field 'mTvCouponPrice2'", TextView.class);
      target.mTvReturnPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_return_price2, "field 'mTvReturnPrice2'", TextView.class);
      target.mTvHowManayPeople2 = Utils.findRequiredViewAsType(source, R.id.tv_how_manay_people2, "field 'mTvHowManayPeople2'", TextView.class);
      target.mTvOriginPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_origin_price2, "field 'mTvOriginPrice2'", TextView.class);
      target.mTvZeroPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_zero_price2, "field 'mTvZeroPrice2'", TextView.class);
      target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
      target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
      target.mTvHowManayPeople3 = Utils.findRequiredViewAsType(source, R.id.tv_how_manay_people3, "field 'mTvHowManayPeople3'", TextView.class);
      target.mTvDollarSign3 = Utils.findRequiredViewAsType(source, R.id.tv_dollar_sign3, "field 'mTvDollarSign3'", TextView.class);
      target.mTvCouponPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price3, "field 'mTvCouponPrice3'", TextView.class);
      target.mTvReturnPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_return_price3, "field 'mTvReturnPrice3'", TextView.class);
      target.mTvOriginPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_origin_price3, "field 'mTvOriginPrice3'", TextView.class);
      target.mTvZeroPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_zero_price3, "field 'mTvZeroPrice3'", TextView.class);
      target.mGoOpenBtn = Utils.findRequiredViewAsType(source, R.id.go_open_btn, "field 'mGoOpenBtn'", TextView.class);
      target.mGoOpenBtn2 = Utils.findRequiredViewAsType(source, R.id.go_open_btn2, "field 'mGoOpenBtn2'", TextView.class);
      target.mGoOpenBtn3 = Utils.findRequiredViewAsType(source, R.id.go_open_btn3, "field 'mGoOpenBtn3'", TextView.class);
      view = Utils.findRequiredView(source, R.id.go_open_btn, "method 'jumpToZeroBuyPage'");
      view_go_open_btn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.jumpToZeroBuyPage(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.go_open_btn2, "method 'jumpToZeroBuyPage'");
      view_go_open_btn2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.jumpToZeroBuyPage(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.go_open_btn3, "method 'jumpToZeroBuyPage'");
      view_go_open_btn3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.jumpToZeroBuyPage(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.go_open_btn4, "method 'jumpToZeroBuyPage'");
      view_go_open_btn4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.jumpToZeroBuyPage(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      CommonCoverLayerDialog target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mCommonDialogLayer = null;
      target.mAdvIv = null;
      target.mCloseIv = null;
      target.mZeroBuyLayer = null;
      target.mIvImg1 = null;
      target.mTvTitle1 = null;
      target.mTvDollarSign = null;
      target.mTvCouponPrice = null;
      target.mTvReturnPrice = null;
      target.mTvHowManayPeople = null;
      target.mTvOriginPrice = null;
      target.mTvZeroPrice = null;
      target.mZeroBuyClose = null;
      target.mIvImg2 = null;
      target.mTvTitle2 = null;
      target.mTvDollarSign2 = null;
      target.mTvCouponPrice2 = null;
      target.mTvReturnPrice2 = null;
      target.mTvHowManayPeople2 = null;
      target.mTvOriginPrice2 = null;
      target.mTvZeroPrice2 = null;
      target.mIvImg3 = null;
      target.mTvTitle3 = null;
      target.mTvHowManayPeople3 = null;
      target.mTvDollarSign3 = null;
      target.mTvCouponPrice3 = null;
      target.mTvReturnPrice3 = null;
      target.mTvOriginPrice3 = null;
      target.mTvZeroPrice3 = null;
      target.mGoOpenBtn = null;
      target.mGoOpenBtn2 = null;
      target.mGoOpenBtn3 = null;

      view_go_open_btn.setOnClickListener(null);
      view_go_open_btn = null;

      view_go_open_btn2.setOnClickListener(null);
      view_go_open_btn2 = null;

      view_go_open_btn3.setOnClickListener(null);
      view_go_open_btn3 = null;

      view_go_open_btn4.setOnClickListener(null);
      view_go_open_btn4 = null;
   }
}
