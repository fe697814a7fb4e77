/*
 * Binds the ranking activity's fields to views in an inflated layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each id under the root and stores the view
 * in the matching activity field. unbind reverses this by nulling every field it set.
 */
package com.obraren.vipgift.main.categoryRanking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.base.view.PagerSlidingTabStrip;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;

public class CategoryRankingActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity while bindings are live; unbind sets it to null, which marks the bindings
	 * as cleared.
	 */
	private CategoryRankingActivity target;

	@UiThread
	public CategoryRankingActivity_ViewBinding(CategoryRankingActivity target) {
		// Searching from the decor view lets the lookup reach every view in the activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CategoryRankingActivity_ViewBinding(CategoryRankingActivity target, View source) {
		this.target = target;

		// Each id must be present under source. The quoted field name is only used to describe the
		// failure if a view is missing or has the wrong type.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
		target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", CommonErrorView.class);
		target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
		target.mProgressView = Utils.findRequiredView(source, R.id.animationView, "field 'mProgressView'");
		target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
		target.mFirstTabLayout = Utils.findRequiredViewAsType(source, R.id.first_tab_layout, "field 'mFirstTabLayout'", RelativeLayout.class);
		target.mTabStripLayout = Utils.findRequiredViewAsType(source, R.id.tab_strip_layout, "field 'mTabStripLayout'", RelativeLayout.class);
		target.mFirstTabBottomLine = Utils.findRequiredView(source, R.id.first_tab_bottom_line, "field 'mFirstTabBottomLine'");
		target.mFirstTabTx = Utils.findRequiredViewAsType(source, R.id.first_tab_tx, "field 'mFirstTabTx'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CategoryRankingActivity target = this.target;
		// A second unbind throws here, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields are, so the object reads as unbound even while the
		// fields are still being cleared.
		this.target = null;

		target.mTitleBar = null;
		target.mViewPager = null;
		target.mErrorView = null;
		target.mLoadingLayout = null;
		target.mProgressView = null;
		target.mTabStrip = null;
		target.mFirstTabLayout = null;
		target.mTabStripLayout = null;
		target.mFirstTabBottomLine = null;
		target.mFirstTabTx = null;
	}
}
