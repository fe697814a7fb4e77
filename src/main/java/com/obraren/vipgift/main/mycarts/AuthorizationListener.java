/*
 * Hides the authorisation prompt and loads the cart page once authorisation succeeds.
 */
package com.obraren.vipgift.main.mycarts;

import android.view.View;

import com.obraren.vipgift.business.mall.AuthorizationCallBack;

/** After Taobao authorisation the prompt goes and the cart page loads. */
class AuthorizationListener implements AuthorizationCallBack {
    final MyCartsActivity activity;

    AuthorizationListener(MyCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(boolean success) {
        // A failed authorisation, or an activity that is already finishing, changes nothing and
        // leaves the prompt in place.
        if (success && !activity.isFinishing()) {
            activity.mAuthorizeLayout.setVisibility(View.GONE);
            activity.loadCartWebPage();
        }
    }
}
