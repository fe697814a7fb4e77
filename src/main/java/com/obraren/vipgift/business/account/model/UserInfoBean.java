/*
 * Holds the signed-in user's profile and balances as plain getters and setters, with two checks
 * that report whether a phone number and a Taobao id are present.
 */
package com.obraren.vipgift.business.account.model;

import android.text.TextUtils;

/**
 * The signed-in user, as the account server describes it.
 */
public class UserInfoBean {

    /**
     * Boxed, so null means no id, unlike balance, integralBalance and newUser, whose primitives
     * read 0, 0 and false when the data leaves them out.
     */
    private Integer id;
    private String nickName;
    private String headImgUrl;
    private String phone;
    private String inviteCode;
    private double balance;
    private int integralBalance;
    private boolean newUser;
    /**
     * Has a setter but no getter; it is read only through hasBindTaobaoId.
     */
    private String taobaoId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(int integralBalance) {
        this.integralBalance = integralBalance;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setTaobaoId(String taobaoId) {
        this.taobaoId = taobaoId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false; a phone of " " still counts
     * as bound because blanks are not trimmed.
     */
    public boolean hasBindPhone() {
        return !TextUtils.isEmpty(phone);
    }

    public boolean hasBindTaobaoId() {
        return !TextUtils.isEmpty(taobaoId);
    }
}
