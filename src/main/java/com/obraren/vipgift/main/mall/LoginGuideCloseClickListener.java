/*
 * Closing only finishes the guide activity this listener was built with; nothing is recorded and
 * no result is set.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

/** Close button: the guide finishes without signing in. */
class LoginGuideCloseClickListener implements View.OnClickListener {
    final OrderLoginGuideActivity activity;

    LoginGuideCloseClickListener(OrderLoginGuideActivity orderLoginGuideActivity) {
        this.activity = orderLoginGuideActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
