package com.obraren.vipgift.business.event;

/**
 * 推送消息事件: 4 新消息, 16 任务消息 (data: JSON 文本).
 */
public class PushEvent extends BaseEvent {
    public PushEvent(int what) {
        super(what);
    }

    public PushEvent(int what, Object data) {
        super(what, data);
    }
}
