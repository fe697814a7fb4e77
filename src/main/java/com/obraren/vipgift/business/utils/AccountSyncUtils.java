package com.obraren.vipgift.business.utils;

import com.obraren.vipgift.business.facade.AppFacade;

/**
 * After a Taobao sign-in: hands the orders kept while signed out to the mall service to upload.
 */
public class AccountSyncUtils {

    public static void syncAccount() {
        AppFacade.getInstance().getAuthService().uploadLocalOrderIds();
    }
}
