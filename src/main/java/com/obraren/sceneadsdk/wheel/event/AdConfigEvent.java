/*
 * An immutable event that holds a type code and, when built with the two-argument constructor, a
 * PositionConfigBean.
 */
package com.obraren.sceneadsdk.wheel.event;

import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;

/**
 * 广告位配置事件：1 开始，2 失败，3 成功
 */
public class AdConfigEvent {
    private final int type;
    private final PositionConfigBean data;

    /**
     * Leaves the bean null. Here 2 means failure and 3 means success, the reverse of the upload
     * events.
     */
    public AdConfigEvent(int type) {
        this(type, null);
    }

    public AdConfigEvent(int type, PositionConfigBean data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public PositionConfigBean getBean() {
        return data;
    }
}
