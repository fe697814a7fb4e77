/*
 * Ties nine ClassifyFragment fields to views found under source, and clears them again on unbind.
 * mRootLayout, mTvSearchHint, mIvMyCartsHasCoupon and mAllClassifyLayerIcon are looked up with a
 * type check, so their views must be of the declared class. The other five accept any view. A
 * missing id throws with the field's name in the message. unbind nulls target before the fields,
 * so it works once and a second call throws.
 */
package com.obraren.vipgift.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.view.ClassifyRelativeLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
   private ClassifyFragment target;

   @UiThread
   public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
      this.target = target;
      // The root must be a ClassifyRelativeLayout, or this lookup throws.
      target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.classify_root_layout, "field 'mRootLayout'", ClassifyRelativeLayout.class);
      // These plain views are bound without a cast, so the fragment can only treat them as View.
      target.mIvTopLayoutAppTitle = Utils.findRequiredView(source, R.id.iv_top_layout_app_title, "field 'mIvTopLayoutAppTitle'");
      target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
      target.mIvMyCartsHasCoupon = Utils.findRequiredViewAsType(source, R.id.iv_my_carts_has_coupon, "field 'mIvMyCartsHasCoupon'", ImageView.class);
      target.mLayoutTopBgImg = Utils.findRequiredView(source, R.id.layout_top_bg_img, "field 'mLayoutTopBgImg'");
      target.mLayoutAssistSaveMoney = Utils.findRequiredView(source, R.id.layout_assist_save_money, "field 'mLayoutAssistSaveMoney'");
      target.mLayoutSaveMoneyGuide = Utils.findRequiredView(source, R.id.layout_save_money_guide, "field 'mLayoutSaveMoneyGuide'");
      target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
      target.mAllClassifyLayerIcon = Utils.findRequiredViewAsType(source, R.id.iv_all_classify_layer_icon, "field 'mAllClassifyLayerIcon'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ClassifyFragment target = this.target;
      // Guards against a second unbind, which would otherwise clear the fields of a fragment that
      // may already have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // All nine fields are nulled, so the fragment keeps no reference to its views after unbind.
      target.mRootLayout = null;
      target.mIvTopLayoutAppTitle = null;
      target.mTvSearchHint = null;
      target.mIvMyCartsHasCoupon = null;
      target.mLayoutTopBgImg = null;
      target.mLayoutAssistSaveMoney = null;
      target.mLayoutSaveMoneyGuide = null;
      target.mSearchLayout = null;
      target.mAllClassifyLayerIcon = null;
   }
}
