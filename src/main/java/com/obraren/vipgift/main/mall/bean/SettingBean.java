/*
 * Mutable bean with no logic: each field is read and written only through its getter and setter,
 * and the three money amounts are strings, not numbers.
 */
package com.obraren.vipgift.main.mall.bean;

/** The 3-day browse task: products to browse a day, milliseconds each, money per day. */
public class SettingBean {
    /**
     * Both ints default to 0 when unset, which this class does not tell apart from a set 0.
     */
    private int productNum;
    private int viewTime;
    /**
     * Kept as strings, so formatting or parsing is left to the reader; an unset amount is null.
     */
    private String moneyFirstDay;
    private String moneySecondDay;
    private String moneyThirdDay;

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    public String getMoneyFirstDay() {
        return moneyFirstDay;
    }

    public void setMoneyFirstDay(String moneyFirstDay) {
        this.moneyFirstDay = moneyFirstDay;
    }

    public String getMoneySecondDay() {
        return moneySecondDay;
    }

    public void setMoneySecondDay(String moneySecondDay) {
        this.moneySecondDay = moneySecondDay;
    }

    public String getMoneyThirdDay() {
        return moneyThirdDay;
    }

    public void setMoneyThirdDay(String moneyThirdDay) {
        this.moneyThirdDay = moneyThirdDay;
    }
}
