/*
 * Passes the given what code straight to BaseEvent and adds no fields.
 */
package com.obraren.vipgift.main.mine.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 我的页面红点: 1 显示, 2 取消.
 */
public class MineRedDotEvent extends BaseEvent {
    public MineRedDotEvent(int what) {
        super(what);
    }
}
