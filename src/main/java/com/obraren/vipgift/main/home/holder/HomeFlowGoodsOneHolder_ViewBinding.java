/*
 * Adds the rank badge lookup to the shared product-card binding: the superclass binds the common
 * card views first, then this class binds mGifRankIcon.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds HomeFlowGoodsOneHolder's rank badge on top of the shared product-card views.
 */
public class HomeFlowGoodsOneHolder_ViewBinding extends CommonProductHolder_ViewBinding {
  private HomeFlowGoodsOneHolder target;

  @UiThread
  public HomeFlowGoodsOneHolder_ViewBinding(HomeFlowGoodsOneHolder target, View source) {
    super(target, source);
    this.target = target;
    target.mGifRankIcon = Utils.findRequiredViewAsType(source, R.id.gif_rank_icon, "field 'mGifRankIcon'", GifImageView.class);
  }

  @Override
  public void unbind() {
    HomeFlowGoodsOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears this class's own field and target first; super.unbind then clears the shared views
    // and checks its own target.
    this.target = null;
    target.mGifRankIcon = null;
    super.unbind();
  }
}
