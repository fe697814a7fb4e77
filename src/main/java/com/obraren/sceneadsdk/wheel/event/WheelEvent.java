/*
 * An immutable event with a type code and an untyped payload.
 */
package com.obraren.sceneadsdk.wheel.event;

/**
 * 大转盘事件：1/2/3 转盘数据开始/失败/成功，4/5/6 抽奖，7/8/9 额外奖励，10/11/12 翻倍
 */
public class WheelEvent {
    private final int type;
    /**
     * Typed as Object, so receivers must cast it to the type the sender used; it is null from the
     * one-argument constructor.
     */
    private final Object data;

    public WheelEvent(int type) {
        this(type, null);
    }

    public WheelEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
