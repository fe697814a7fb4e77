/*
 * Each click on the login button calls authorizationTaobao on the app facade's auth service,
 * passing the "收藏" source tag.
 */
package com.obraren.vipgift.main.collectCenter;

import android.view.View;

import com.obraren.vipgift.business.facade.AppFacade;

class CollectCenterLoginClickListener implements View.OnClickListener {

    final CollectCenterFragment fragment;

    CollectCenterLoginClickListener(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppFacade.getInstance().getAuthService().authorizationTaobao("收藏", null);
    }
}
