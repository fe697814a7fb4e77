/*
 * A plain bean for the withdrawal result, filled by fastjson in WithdrawManager.
 */
package com.obraren.sceneadsdk.withdraw.data;

/**
 * 提现结果：剩余金币与剩余可提现金额（元）
 */
public class WithdrawBean {

    private int remainderCoin;
    /**
     * Kept as a double, so an amount such as 0.1 is a binary approximation; PriceFormatter rounds
     * such values to two decimals for display.
     */
    private double extractableMoney;

    public int getRemainderCoin() {
        return remainderCoin;
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
    }

    public double getExtractableMoney() {
        return extractableMoney;
    }

    public void setExtractableMoney(double extractableMoney) {
        this.extractableMoney = extractableMoney;
    }
}
