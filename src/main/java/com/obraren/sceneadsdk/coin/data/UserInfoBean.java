/*
 * Parsed with fastjson from the user info response in CoinManager; property names must match the
 * response keys, and missing ones keep 0 or null.
 */
package com.obraren.sceneadsdk.coin.data;

/**
 * 用户信息：金币与可提现余额（元）
 */
public class UserInfoBean {

    private CoinBean userCoin;
    private double balance;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
