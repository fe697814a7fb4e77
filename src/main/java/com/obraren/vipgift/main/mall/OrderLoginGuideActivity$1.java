package com.obraren.vipgift.main.mall;

import android.view.View;

/** Close button: the guide finishes without signing in. */
class OrderLoginGuideActivity$1 implements View.OnClickListener {
    final OrderLoginGuideActivity activity;

    OrderLoginGuideActivity$1(OrderLoginGuideActivity orderLoginGuideActivity) {
        this.activity = orderLoginGuideActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
