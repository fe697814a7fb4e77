package com.obraren.vipgift.business.event;

public class NetworkChangeEvent extends BaseEvent {

    public NetworkChangeEvent(int what) {
        super(what);
    }

}
