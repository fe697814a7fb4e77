/*
 * Declares what callers can ask of the signed-in account through ARouter as an IProvider: the
 * access token, login state, user info and id, Taobao authorization, a countdown and a sign-in
 * tip, plus uploads and profile updates.
 */
package com.obraren.vipgift.business.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.vipgift.business.account.model.UserInfoBean;

/**
 * The account module's service, at /account/provider/AccountServiceImp: the signed-in user.
 */
public interface AccountService extends IProvider {

    String getAccessToken();

    boolean isLogin(Context context);

    /**
     * One overload takes a Context and the other does not, so callers pick whichever fits what
     * they have at hand.
     */
    UserInfoBean getUserInfo(Context context);

    UserInfoBean getUserInfo();

    String getUserId(Context context);

    boolean isTaobaoAuthorized(Context context);

    boolean isCountdownFinished();

    long getCountdownEndTime();

    boolean needShowSignInTip();

    void uploadDeviceActivate();

    void uploadBehaviorData();

    void uploadCustomInfo();

    void updateVersionType(int versionType);

    void updateSex(String headImgUrl, String nickName, int sex);

    void updateTaobaoAccount(String userId, String nick, String avatarUrl);

    void saveTaobaoAccount(String userId, String nick, String avatarUrl);
}
