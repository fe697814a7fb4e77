/*
 * Parsed by fastjson from the data field of the mine page response through the setters, so each
 * setter name decides the JSON key it reads. MineAdapter uses the account, both balances and the
 * menu list.
 */
package com.obraren.vipgift.main.mine.model;

import com.obraren.vipgift.business.account.model.UserInfoBean;

import java.util.List;

/**
 * 我的页面数据: 账号和余额, 菜单, 新手任务, 导师中心入口。
 */
public class MinePageDataBean {
    /**
     * Null means not logged in: the adapter then puts the header in its logged-out state and skips
     * account and balances.
     */
    private UserInfoBean account;
    /**
     * A double, unlike the int integral balance; both are passed to the header's setBalance,
     * integral first.
     */
    private double lastBalance;
    private int lastIntegralBalance;
    private String toastContent;
    /**
     * May be null; the adapter then treats it as an empty menu list.
     */
    private List<MineMenuBean> mineMenus;
    /**
     * Items are parsed as NewUserTaskBean from the list's generic type.
     */
    private List<NewUserTaskBean> userTaskInfoDTOS;
    private int showMinePimg;
    private String imgUrl;
    private String title;
    private String subTitle;
    /**
     * Spelled as it stands; the JSON key follows the setter name, so correcting the spelling would
     * change the key read.
     */
    private String redirtUrl;

    public UserInfoBean getAccount() {
        return account;
    }

    public void setAccount(UserInfoBean account) {
        this.account = account;
    }

    public double getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(double lastBalance) {
        this.lastBalance = lastBalance;
    }

    public int getLastIntegralBalance() {
        return lastIntegralBalance;
    }

    public void setLastIntegralBalance(int lastIntegralBalance) {
        this.lastIntegralBalance = lastIntegralBalance;
    }

    public String getToastContent() {
        return toastContent;
    }

    public void setToastContent(String toastContent) {
        this.toastContent = toastContent;
    }

    public List<MineMenuBean> getMineMenus() {
        return mineMenus;
    }

    public void setMineMenus(List<MineMenuBean> mineMenus) {
        this.mineMenus = mineMenus;
    }

    public List<NewUserTaskBean> getUserTaskInfoDTOS() {
        return userTaskInfoDTOS;
    }

    public void setUserTaskInfoDTOS(List<NewUserTaskBean> userTaskInfoDTOS) {
        this.userTaskInfoDTOS = userTaskInfoDTOS;
    }

    public int getShowMinePimg() {
        return showMinePimg;
    }

    public void setShowMinePimg(int showMinePimg) {
        this.showMinePimg = showMinePimg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRedirtUrl() {
        return redirtUrl;
    }

    public void setRedirtUrl(String redirtUrl) {
        this.redirtUrl = redirtUrl;
    }
}
