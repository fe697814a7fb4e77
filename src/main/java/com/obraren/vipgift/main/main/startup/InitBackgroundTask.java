/*
 * Runnable that MainPresenter.runInBackground hands to ThreadHelper. It checks whether an app is
 * installed, using the presenter's context, and stores the result as the authorized flag in both
 * PermissionHelper and FunctionStatusHelper.
 */
package com.obraren.vipgift.main.main.startup;

import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.business.tracking.FunctionStatusHelper;
import com.obraren.vipgift.business.tracking.PermissionHelper;

class InitBackgroundTask implements Runnable {
    final MainPresenter owner;

    InitBackgroundTask(MainPresenter mainpresenter) {
        super();
        owner = mainpresenter;
    }

    @Override
    public void run()
    {
        // Reads owner.context when the task runs, not when it is created, so the presenter must
        // still hold its context at that point.
        boolean isAuthroizeTb = AppInstallUtils.isAppInstalled(owner.context, "");
        PermissionHelper.setTaobaoAuthorized(isAuthroizeTb);
        FunctionStatusHelper.setTaobaoAuthorized(isAuthroizeTb);

    }
}
