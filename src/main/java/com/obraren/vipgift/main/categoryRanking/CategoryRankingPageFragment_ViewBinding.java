/*
 * Ties CategoryRankingPageFragment's six view fields to the views with the matching ids under
 * source, and clears them again on unbind. Each lookup throws with the field's name in its message
 * when the id is missing or the view has another type. The given view therefore has to hold all
 * six ids. unbind works once: it nulls target first, so a second call throws "Bindings already
 * cleared."
 */
package com.obraren.vipgift.main.categoryRanking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.view.CommonFlowNumView;

public class CategoryRankingPageFragment_ViewBinding implements Unbinder {
   private CategoryRankingPageFragment target;

   @UiThread
   public CategoryRankingPageFragment_ViewBinding(final CategoryRankingPageFragment target, View source) {
      this.target = target;
      // The typed lookups cast to the declared class, so the layout's view under each id must be,
      // or extend, that class.
      target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecycleView'", RecyclerView.class);
      target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", CommonErrorView.class);
      // mLoadingLayout and mProgressView are bound without a type check, so any kind of view under
      // those ids fits.
      target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
      target.mFlowNumView = Utils.findRequiredViewAsType(source, R.id.tv_flow_num, "field 'mFlowNumView'", CommonFlowNumView.class);
      target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
      target.mProgressView = Utils.findRequiredView(source, R.id.animationView, "field 'mProgressView'");
   }

   @Override
   @CallSuper
   public void unbind() {
      CategoryRankingPageFragment target = this.target;
      // target is checked and nulled before the fields are cleared, so a repeated unbind fails at
      // once instead of clearing the fragment twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Dropping these references lets the fragment object outlive its views without holding them.
      target.mRecycleView = null;
      target.mErrorView = null;
      target.mLoadingLayout = null;
      target.mFlowNumView = null;
      target.mRefreshLayout = null;
      target.mProgressView = null;
   }
}
