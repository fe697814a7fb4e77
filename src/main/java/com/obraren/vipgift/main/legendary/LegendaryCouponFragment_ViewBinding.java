/*
 * Binds the views of a LegendaryCouponFragment layout into the fragment's fields and wires the
 * float icon's click; unbind clears them all again. The constructor looks up each view by id in
 * source. unbind nulls the same fields and removes the click listener, and it may run only once
 * per binding.
 */
package com.obraren.vipgift.main.legendary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.view.ArticleTagBar;
import com.obraren.vipgift.main.home.view.ArticleTagLayer;
import com.obraren.vipgift.main.home.view.SignUpView;
import com.obraren.vipgift.main.legendary.view.TagTabLayout;
import com.obraren.vipgift.main.view.CommonFlowNumView;
import com.obraren.vipgift.main.view.CountDownLayout;

import pl.droidsonroids.gif.GifImageView;

public class LegendaryCouponFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the binding is already
     * cleared.
     */
    private LegendaryCouponFragment target;

    /**
     * Kept apart from target.mBtnFloatIcon so unbind can still remove the click listener after
     * that field is nulled.
     */
    private View btnFloatIconView;

    @UiThread
    public LegendaryCouponFragment_ViewBinding(final LegendaryCouponFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, quoting the field text, when the id is missing from
        // source or the view has the wrong type. A layout that drops a view therefore fails here
        // at bind time, not later with a null.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
        target.mCountDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'mCountDownLayout'", CountDownLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.legendary_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", CommonErrorView.class);
        target.mTopTmpLayout = Utils.findRequiredViewAsType(source, R.id.top_tmp_layout, "field 'mTopTmpLayout'", LinearLayout.class);
        target.mTopTagTabLayout = Utils.findRequiredViewAsType(source, R.id.top_tag_tab_layout, "field 'mTopTagTabLayout'", TagTabLayout.class);
        target.mTopArticleBar = Utils.findRequiredViewAsType(source, R.id.top_article_bar, "field 'mTopArticleBar'", ArticleTagBar.class);
        target.mArticleTagLayer = Utils.findRequiredViewAsType(source, R.id.layer_article_tag, "field 'mArticleTagLayer'", ArticleTagLayer.class);
        // mLine is bound as a plain View, so no type check is made for it.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mFlowNumView = Utils.findRequiredViewAsType(source, R.id.layout_flow_num, "field 'mFlowNumView'", CommonFlowNumView.class);
        target.mSignUpView = Utils.findRequiredViewAsType(source, R.id.view_signup, "field 'mSignUpView'", SignUpView.class);
        target.mLoginedLayout = Utils.findRequiredViewAsType(source, R.id.layout_logined, "field 'mLoginedLayout'", FrameLayout.class);
        // Lookup and cast are split because this view also gets a click handler. The description
        // names both the field and onClickNewUser for the error message.
        view = Utils.findRequiredView(source, R.id.btn_float_icon, "field 'mBtnFloatIcon' and method 'onClickNewUser'");
        target.mBtnFloatIcon = Utils.castView(view, R.id.btn_float_icon, "field 'mBtnFloatIcon'", GifImageView.class);
        btnFloatIconView = view;
        // The click goes through LegendaryCouponFragment_ViewBinding$1, which is given both this
        // binding and the fragment.
        view.setOnClickListener(new LegendaryCouponFragment_ViewBinding$1(this, target));
        target.mTaobaoAuthorizeTipsLayout = Utils.findRequiredViewAsType(source, R.id.taobao_authorize_tips_layout, "field 'mTaobaoAuthorizeTipsLayout'", FrameLayout.class);
        target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.legendary_bg_iv, "field 'mBackgroundImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegendaryCouponFragment target = this.target;
        // A second unbind throws rather than doing nothing, so each bind must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mCountDownLayout = null;
        target.mRecyclerView = null;
        target.mErrorView = null;
        target.mTopTmpLayout = null;
        target.mTopTagTabLayout = null;
        target.mTopArticleBar = null;
        target.mArticleTagLayer = null;
        target.mLine = null;
        target.mFlowNumView = null;
        target.mSignUpView = null;
        target.mLoginedLayout = null;
        target.mBtnFloatIcon = null;
        target.mTaobaoAuthorizeTipsLayout = null;
        target.mBackgroundImageView = null;

        // Removing the listener drops its hold on the fragment, which nulling the fields alone
        // would not do.
        btnFloatIconView.setOnClickListener(null);
        btnFloatIconView = null;
    }
}
