/*
 * Immutable event; as CoinManager posts them, only the success type 2 carries data, so getData
 * returns null for types 1 and 3.
 */
package com.obraren.sceneadsdk.coin.event;

import com.obraren.sceneadsdk.coin.data.UserInfoBean;

/**
 * 金币事件：1 开始，2 成功，3 失败
 */
public class CoinEvent {
    private final int type;
    private final UserInfoBean data;

    public CoinEvent(int type) {
        this(type, null);
    }

    public CoinEvent(int type, UserInfoBean data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public UserInfoBean getData() {
        return data;
    }
}
