package com.obraren.vipgift.main.home.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 首页/活动事件 (14 a topic page closed, with its tab id; 15, 16, 17, 18, 20 home page changes).
 */
public class ActivityEvent extends BaseEvent {

    public ActivityEvent(int what) {
        super(what);
    }

    public ActivityEvent(int what, Object data) {
        super(what, data);
    }
}
