/*
 * An immutable event with a type code and an optional WithdrawBean.
 */
package com.obraren.sceneadsdk.withdraw.event;

import com.obraren.sceneadsdk.withdraw.data.WithdrawBean;

/**
 * 提现事件：1 开始，2 成功，3 失败
 */
public class WithdrawEvent {
    private final int type;
    private final WithdrawBean data;

    /**
     * Data stays null; WithdrawManager uses this form for types 1 and 3 and passes data only with
     * type 2.
     */
    public WithdrawEvent(int type) {
        this(type, null);
    }

    public WithdrawEvent(int type, WithdrawBean data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public WithdrawBean getData() {
        return data;
    }
}
