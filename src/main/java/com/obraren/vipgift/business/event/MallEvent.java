package com.obraren.vipgift.business.event;

public class MallEvent extends BaseEvent {

    public MallEvent(int what) {
        super(what);
    }

    public MallEvent(int what, Object data) {
        super(what, data);
    }
}
