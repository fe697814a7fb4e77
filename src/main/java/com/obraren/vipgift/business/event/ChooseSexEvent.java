package com.obraren.vipgift.business.event;

public class ChooseSexEvent extends BaseEvent {

    public ChooseSexEvent(int what) {
        super(what);
    }

}
