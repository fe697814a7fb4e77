package com.obraren.vipgift.main.main.view;

import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.mall.AuthorizationCallBack;
import com.obraren.vipgift.business.utils.PreferenceHelper;

/**
 * The Taobao authorization started from the pre-authorization overlay: on success the overlay
 * goes and other pop-ups may show again; on failure it stays, marked to show again next launch.
 */
class MainAuthoDialogAuthCallback implements AuthorizationCallBack {
    final MainAuthoDialog owner;

    MainAuthoDialogAuthCallback(MainAuthoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(boolean success) {
        PreferenceHelper prefs = owner.prefs;
        prefs.putBoolean("main_autho_agree_fail", !success);
        prefs.apply();
        if (success) {
            owner.hide();
            AppFacade.getInstance().getDialogController().setShowEnabled(true);
        }
    }
}
