/*
 * Opens the account login screen through UrlRouter, passing the route path and the clicked view's
 * context.
 */
package com.obraren.vipgift.main.temp;

import android.view.View;

import com.obraren.vipgift.business.utils.UrlRouter;

class TempPhoneLoginClickListener implements View.OnClickListener {
    TempPhoneLoginClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.navigate("/account/login/LoginActivity", v.getContext());
    }


    final private TempFragment fragment;
}
