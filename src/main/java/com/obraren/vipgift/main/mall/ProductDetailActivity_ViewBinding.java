/*
 * ButterKnife view binding for ProductDetailActivity. The constructor looks up fourteen views by
 * resource id and writes each into a field of the activity. findRequiredView and
 * findRequiredViewAsType throw, naming the field, if an id is absent or a view has the wrong type.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.obraren.vipgift.main.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.view.AudioBannerViewPager;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ProductDetailActivity target;
    
    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Binding to the activity uses the window's decor view as the root, so every id is
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        this.target = target;
        // These lookups run on the UI thread in declaration order; the first missing or mistyped
        // view throws, and the fields after it stay unset.
        target.noTaoLiJinTipsLayout = Utils.findRequiredViewAsType(source, R.id.no_coupon_tips_layout, "field 'noTaoLiJinTipsLayout'", FrameLayout.class);
        // Plain findRequiredView returns a View with no cast, for the two background views that
        // are used only as View.
        target.noTaoLiJinTipsLayoutBg = Utils.findRequiredView(source, R.id.no_coupon_tips_bg, "field 'noTaoLiJinTipsLayoutBg'");
        target.mTaoLiJinBuyBtn = Utils.findRequiredViewAsType(source, R.id.tao_li_jin_buy_btn, "field 'mTaoLiJinBuyBtn'", TextView.class);
        target.mTaoLiJinContent = Utils.findRequiredViewAsType(source, R.id.select_tao_li_jin_content, "field 'mTaoLiJinContent'", TextView.class);
        target.mTaoLiJinGoPageBtn = Utils.findRequiredViewAsType(source, R.id.tao_li_jin_go_page_btn, "field 'mTaoLiJinGoPageBtn'", TextView.class);
        target.mTljRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_tao_li_jin_select, "field 'mTljRecyclerView'", RecyclerView.class);
        target.mShowAllListLayout = Utils.findRequiredViewAsType(source, R.id.show_all_tao_li_jin_list, "field 'mShowAllListLayout'", FrameLayout.class);
        target.mTaoLiJinSelectListLayout = Utils.findRequiredViewAsType(source, R.id.tao_li_jin_select_list_layout, "field 'mTaoLiJinSelectListLayout'", LinearLayout.class);
        target.mTaoLiJinSelectListWrap = Utils.findRequiredViewAsType(source, R.id.tao_li_jin_select_list_wrap, "field 'mTaoLiJinSelectListWrap'", FrameLayout.class);
        target.mTaoLiJinSelectListWrapBg = Utils.findRequiredView(source, R.id.tao_li_jin_select_list_wrap_bg, "field 'mTaoLiJinSelectListWrapBg'");
        target.mTvTaoTiJinNum = Utils.findRequiredViewAsType(source, R.id.select_tao_li_jin_title, "field 'mTvTaoTiJinNum'", TextView.class);
        target.mAudioBannerViewPager = Utils.findRequiredViewAsType(source, R.id.audio_banner_vp, "field 'mAudioBannerViewPager'", AudioBannerViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mOrderRebateTipBar = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate_tip, "field 'mOrderRebateTipBar'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        if (target == null) {
            // A second unbind, or any call after the binding is cleared, fails here instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding drops its own reference first, then clears every field it set in the
            // constructor.
            this.target = null;
            target.noTaoLiJinTipsLayout = null;
            target.noTaoLiJinTipsLayoutBg = null;
            target.mTaoLiJinBuyBtn = null;
            target.mTaoLiJinContent = null;
            target.mTaoLiJinGoPageBtn = null;
            target.mTljRecyclerView = null;
            target.mShowAllListLayout = null;
            target.mTaoLiJinSelectListLayout = null;
            target.mTaoLiJinSelectListWrap = null;
            target.mTaoLiJinSelectListWrapBg = null;
            target.mTvTaoTiJinNum = null;
            target.mAudioBannerViewPager = null;
            target.mAppBarLayout = null;
            target.mOrderRebateTipBar = null;
        }
    }
}
