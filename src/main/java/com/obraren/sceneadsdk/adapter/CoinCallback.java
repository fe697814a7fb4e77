/*
 * Declares six void notifications: logout, login, coin update with a CoinBean, user info update
 * with a UserInfoBean, refresh and exit.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.coin.data.CoinBean;
import com.obraren.sceneadsdk.coin.data.UserInfoBean;

/**
 * 金币模块回调
 */

public interface CoinCallback {

    void onLogout();

    void onLogin();

    void onCoinUpdated(CoinBean coinBean);

    void onUserInfoUpdated(UserInfoBean userInfoBean);

    void onRefresh();

    void onExit();
}
