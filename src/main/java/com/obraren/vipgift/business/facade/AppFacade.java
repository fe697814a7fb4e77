package com.obraren.vipgift.business.facade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.mall.IMallService;

/**
 * One place to reach the app's services and the switch that lets pop-up dialogs show.
 */
public class AppFacade {

    private static final AppFacade INSTANCE = new AppFacade();
    private final DialogController dialogController = new DialogController();

    protected AppFacade() {
    }

    public static AppFacade getInstance() {
        return INSTANCE;
    }

    /** The mall service, which does the Taobao authorization. */
    public IMallService getAuthService() {
        return (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
    }

    /** The account service (the app account). */
    public AccountService getAccountService() {
        return (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    public DialogController getDialogController() {
        return dialogController;
    }

    /** Whether other pop-up dialogs may show now (off while the main page's own dialog is up). */
    public static class DialogController {

        private volatile boolean showEnabled = true;

        public void setShowEnabled(boolean showEnabled) {
            this.showEnabled = showEnabled;
        }
    }
}
