/*
 * On a click that DelayClickListener lets through, submits the current product id and pathId to
 * the activity's viewRecordList.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.view.DelayClickListener;

 class ProductDetailActivity$18 extends DelayClickListener {
    final ProductDetailActivity activity;

     ProductDetailActivity$18(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onDelayClick(View view) {
        activity.viewRecordList.submit(activity.shopParams.getId(), activity.pathId);
    }
}
