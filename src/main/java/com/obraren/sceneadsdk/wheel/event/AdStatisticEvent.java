/*
 * An immutable event that carries only a type code; here 2 is success and 3 is failure.
 */
package com.obraren.sceneadsdk.wheel.event;

/**
 * 上传事件：1 开始，2 成功，3 失败
 */
public class AdStatisticEvent {
    private final int type;

    public AdStatisticEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
