package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.main.R;

/**
 * Debounced "show all" handler that expands the coupon selection list to its full, taller size.
 */
class ProductDetailActivity$8 extends DelayClickListener {
    final ProductDetailActivity activity;

    ProductDetailActivity$8(ProductDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View v) {
        this.activity.taoLiJinAdapter.showAll();
        this.activity.mShowAllListLayout.setVisibility(View.GONE);
        // The flag is set together with the larger cpt_475dp height, so activity code that reads
        // isTallLayout sees the expanded state.
        this.activity.isTallLayout = true;
        this.activity.mTaoLiJinSelectListLayout.getLayoutParams().height = this.activity.getResources().getDimensionPixelSize(R.dimen.cpt_475dp);
    }
}
