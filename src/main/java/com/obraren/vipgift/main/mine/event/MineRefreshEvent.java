/*
 * Only forwards its what code to BaseEvent, with no data attached.
 */
package com.obraren.vipgift.main.mine.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 我的页面跨天刷新.
 */
public class MineRefreshEvent extends BaseEvent {
    public MineRefreshEvent(int what) {
        super(what);
    }
}
