package com.obraren.vipgift.business.event;

/**
 * 我的页面事件: 1 刷新页面数据.
 */
public class MePageEvent extends BaseEvent {
    public MePageEvent(int what) {
        super(what);
    }
}
