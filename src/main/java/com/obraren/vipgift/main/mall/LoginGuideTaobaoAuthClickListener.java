/*
 * Handles the guide's authorize button: it hands authorization to the auth service from AppFacade
 * with a null callback, so the guide never hears the outcome, then finishes the guide either way.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.service.AppFacade;
import com.obraren.vipgift.business.utils.AppInfoProvider;

class LoginGuideTaobaoAuthClickListener implements View.OnClickListener {
    final OrderLoginGuideActivity activity;

    LoginGuideTaobaoAuthClickListener(OrderLoginGuideActivity orderLoginGuideActivity) {
        this.activity = orderLoginGuideActivity;
    }

    @Override
    public void onClick(View v) {
        // Authorization gets the activity AppInfoProvider reports as current, and this guide
        // finishes right after.
        AppFacade.getInstance().getAuthService().authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
        this.activity.finish();
    }
}
