/*
 * Receives the result of the login sheet opened by MallServiceImpl.authorizationTaobao. On success
 * it posts a classify refresh event, records the outcome, syncs the account and notifies the
 * caller. It then links the login session to the app account, updating it when the user is logged
 * in without a bound id and saving it when no user is logged in. On failure it records the code
 * and message and reports false. It reads service.context and service.alibcLogin, so the service
 * must already be initialised.
 */
package com.obraren.vipgift.main.mall.service;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.mall.AuthorizationCallBack;
import com.obraren.vipgift.business.utils.AccountSyncUtils;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;

import org.greenrobot.eventbus.EventBus;

class AuthLoginCallback implements AlibcLoginCallback {

    final MallServiceImpl service;

    final String source;
    final AuthorizationCallBack callBack;

    AuthLoginCallback(MallServiceImpl service, String source, AuthorizationCallBack callBack) {
        this.service = service;
        this.source = source;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int i) {
        EventBus.getDefault().post(new ClassifyInfosEvent(2));

        // The duration in this event is measured from authStartTime, which authorizationTaobao set
        // just before showing the login.
        service.trackAuthorization(source, true, "");

        AccountSyncUtils.syncAccount();

        if (callBack != null) {
            callBack.callBack(true);
        }

        AccountService accountService = AppFacade.getInstance().getAccountService();
        // A logged-in user who already has a bound id is left untouched; a null session skips both
        // the update and the save.
        if (accountService.isLogin(service.context.getApplicationContext())) {
            if (!accountService.getUserInfo(service.context).hasBindTaobaoId()) {
                Session session = service.alibcLogin.getSession();
                if (session != null) {
                    accountService.updateTaobaoAccount(session.userid, session.nick, session.avatarUrl);
                }
            }
        } else {
            Session session = service.alibcLogin.getSession();
            if (session != null) {
                accountService.saveTaobaoAccount(session.userid, session.nick, session.avatarUrl);
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {
        // The error text joins the code and message with an underscore, so code 5 with message "x"
        // gives "5_x".
        service.trackAuthorization(source, false, i + "_" + s);

        if (callBack != null) {
            callBack.callBack(false);
        }
    }
}
