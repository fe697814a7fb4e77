package com.obraren.vipgift.business.layer;

import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.mall.AuthorizationCallBack;
import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * After Taobao authorization from the zero-buy layer, a successful one goes on to the zero-buy page.
 */
class AuthorizationCallback implements AuthorizationCallBack {
    final CommonCoverLayerDialog dialog;

    AuthorizationCallback(CommonCoverLayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callBack(boolean success) {
        if (success) {
            UrlRouter.navigate(AppConfig.getZeroBuyUrl(), dialog.appContext);
        }
    }
}
