/*
 * Handles taps on the coupon area that ProductInfoHolder wires up, sending a fixed "立即领券" message
 * to the holder's MallView callback when one is set.
 */
package com.obraren.vipgift.main.mall.holder;

import android.view.View;

class InfoCouponClickListener implements View.OnClickListener {
    final ProductInfoHolder holder;

    InfoCouponClickListener(ProductInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(holder.callback != null) {
            holder.callback.showMessage("立即领券");
        }
    }
}
