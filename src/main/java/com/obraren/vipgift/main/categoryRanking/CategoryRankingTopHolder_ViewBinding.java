/*
 * Ties the eighteen view fields of CategoryRankingTopHolder to the views under source, for three
 * cards called One, Two and Three. Each card binds six fields: an image, a title, a PriceTextView
 * price, an original-price text, a sold-count text and the card's RelativeLayout. Every lookup is
 * required and typed. A missing id, or a view that is not of the field's class, throws with the
 * field name in the message. The holder's view must therefore contain all eighteen ids. unbind
 * nulls all eighteen fields and can run only once.
 */
package com.obraren.vipgift.main.categoryRanking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.view.PriceTextView;

public class CategoryRankingTopHolder_ViewBinding implements Unbinder {
   private CategoryRankingTopHolder target;

   @UiThread
   public CategoryRankingTopHolder_ViewBinding(final CategoryRankingTopHolder target, View source) {
      this.target = target;
      // First card, for the first product of the ranking.
      target.mIvImgOne = Utils.findRequiredViewAsType(source, R.id.mIvImgOne, "field 'mIvImgOne'", ImageView.class);
      target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.mTvTitleOne, "field 'mTvTitleOne'", TextView.class);
      target.mTvPriceOne = Utils.findRequiredViewAsType(source, R.id.mTvPriceOne, "field 'mTvPriceOne'", PriceTextView.class);
      target.mTvPriceOriginOne = Utils.findRequiredViewAsType(source, R.id.mTvPriceOriginOne, "field 'mTvPriceOriginOne'", TextView.class);
      target.mTvSellNumOne = Utils.findRequiredViewAsType(source, R.id.mTvSellNumOne, "field 'mTvSellNumOne'", TextView.class);
      target.mItemLayoutOne = Utils.findRequiredViewAsType(source, R.id.mItemLayoutOne, "field 'mItemLayoutOne'", RelativeLayout.class);
      // Second card: the same six kinds of view as the first, under the "Two" ids.
      target.mIvImgTwo = Utils.findRequiredViewAsType(source, R.id.mIvImgTwo, "field 'mIvImgTwo'", ImageView.class);
      target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.mTvTitleTwo, "field 'mTvTitleTwo'", TextView.class);
      target.mTvPriceTwo = Utils.findRequiredViewAsType(source, R.id.mTvPriceTwo, "field 'mTvPriceTwo'", PriceTextView.class);
      target.mTvPriceOriginTwo = Utils.findRequiredViewAsType(source, R.id.mTvPriceOriginTwo, "field 'mTvPriceOriginTwo'", TextView.class);
      target.mTvSellNumTwo = Utils.findRequiredViewAsType(source, R.id.mTvSellNumTwo, "field 'mTvSellNumTwo'", TextView.class);
      target.mItemLayoutTwo = Utils.findRequiredViewAsType(source, R.id.mItemLayoutTwo, "field 'mItemLayoutTwo'", RelativeLayout.class);
      // Third card: the same six kinds of view as the first, under the "Three" ids.
      target.mIvImgThree = Utils.findRequiredViewAsType(source, R.id.mIvImgThree, "field 'mIvImgThree'", ImageView.class);
      target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.mTvTitleThree, "field 'mTvTitleThree'", TextView.class);
      target.mTvPriceThree = Utils.findRequiredViewAsType(source, R.id.mTvPriceThree, "field 'mTvPriceThree'", PriceTextView.class);
      target.mTvPriceOriginThree = Utils.findRequiredViewAsType(source, R.id.mTvPriceOriginThree, "field 'mTvPriceOriginThree'", TextView.class);
      target.mTvSellNumThree = Utils.findRequiredViewAsType(source, R.id.mTvSellNumThree, "field 'mTvSellNumThree'", TextView.class);
      // After this line every field of the holder is non-null, so the holder's binding code can
      // use them without checks.
      target.mItemLayoutThree = Utils.findRequiredViewAsType(source, R.id.mItemLayoutThree, "field 'mItemLayoutThree'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The reference is copied to a local and this.target is cleared before any field, so an
      // exception in the loop of nulling can't leave the binding half-cleared and reusable.
      CategoryRankingTopHolder target = this.target;
      // A second unbind on the same binding reaches this throw, because the first call left
      // this.target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Every field set in the constructor is nulled here, so the holder no longer holds any of
      // its views once unbind returns.
      target.mIvImgOne = null;
      target.mTvTitleOne = null;
      target.mTvPriceOne = null;
      target.mTvPriceOriginOne = null;
      target.mTvSellNumOne = null;
      target.mItemLayoutOne = null;
      target.mIvImgTwo = null;
      target.mTvTitleTwo = null;
      target.mTvPriceTwo = null;
      target.mTvPriceOriginTwo = null;
      target.mTvSellNumTwo = null;
      target.mItemLayoutTwo = null;
      target.mIvImgThree = null;
      target.mTvTitleThree = null;
      target.mTvPriceThree = null;
      target.mTvPriceOriginThree = null;
      target.mTvSellNumThree = null;
      target.mItemLayoutThree = null;
   }
}
