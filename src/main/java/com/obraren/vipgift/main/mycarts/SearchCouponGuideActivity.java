/*
 * Guide screen about finding coupons: onCreate sets the status bar mode, inflates the guide layout
 * and binds the title bar and three headings. It then gives the title bar a working back button
 * and makes the headings bold.
 */
package com.obraren.vipgift.main.mycarts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.R2;

/**
 * Route path under which ARouter can open this screen.
 */
@Route(path = "/mycarts/SearchCouponGuideActivity")
public class SearchCouponGuideActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    SuperCommonActionbar mTitleBar;

    @BindView(R2.id.search_coupon_guide_title1)
    TextView mTitle1;

    @BindView(R2.id.search_coupon_guide_title2)
    TextView mTitle2;

    @BindView(R2.id.search_coupon_guide_title3)
    TextView mTitle3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        setContentView(R.layout.activity_search_coupon_guide);
        // Binding needs the content view to be set first, and setupViews needs the bound fields,
        // so these three calls must keep this order.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.getUnderLine().setVisibility(View.INVISIBLE);
        // The back button closes the screen through CouponGuideBackClickListener, which also
        // reports the click.
        mTitleBar.getBackButton().setOnClickListener(new CouponGuideBackClickListener(this));
        mTitleBar.getTitleView().setTextSize(18);

        // Each heading is passed to FontUtils.setBold.
        FontUtils.setBold(mTitle1);
        FontUtils.setBold(mTitle2);
        FontUtils.setBold(mTitle3);
    }
}
